// Stand-in for an IronSource internal: an outcome event (a() its id, b() its timestamp, c() its
// extra data as a JSON string).
package com.ironsource.mediationsdk.a;

public class c_2 {
    public final int eventId;
    public final long timestamp;
    public final String data;

    public c_2(int eventId, long timestamp, String data) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.data = data;
    }

    public int a() {
        return eventId;
    }

    public long b() {
        return timestamp;
    }

    public String c() {
        return data;
    }
}
