// Stand-in for a Google Mobile Ads internal: the custom-tabs session holder that
// CustomTabsServiceConnection fills in (b: the connected client, d: the listener told on connect).
package com.google.android.gms.internal.ads;

import k5.lq;

public class s0_2 {
    public p.c_2 b;
    public lq d;
}
