// Stand-in for an IronSource internal: the ad unit event tracker. b(...) records each event it is
// sent; a_2 is an event definition (its timestamp bounds) bound to a tracker.
package com.ironsource.mediationsdk.adunit.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final List<Sent> sent = new ArrayList<>();

    public void b(b_2 event, Map<String, Object> params, long timestamp) {
        sent.add(new Sent(event, params, timestamp));
    }

    public static class Sent {
        public final b_2 event;
        public final Map<String, Object> params;
        public final long timestamp;

        Sent(b_2 event, Map<String, Object> params, long timestamp) {
            this.event = event;
            this.params = params;
            this.timestamp = timestamp;
        }
    }

    public class a_2 {
        public final int minTs;
        public final int maxTs;

        public a_2(int minTs, int maxTs) {
            this.minTs = minTs;
            this.maxTs = maxTs;
        }
    }
}
