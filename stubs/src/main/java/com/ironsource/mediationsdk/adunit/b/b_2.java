// Stand-in for an IronSource internal: an ad unit event kind, by its id.
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
