// Stand-in for an IronSource internal: the rewarded video manager (aa_2.a() is the one instance),
// holding the app's rewarded video listener in a and telling it about availability on the main
// looper.
package com.ironsource.mediationsdk;

import com.ironsource.environment.e.c_2;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class aa_2 {
    private static final aa_2 INSTANCE = new aa_2();

    public RewardedVideoListener a;

    public static aa_2 a() {
        return INSTANCE;
    }

    public void a(final boolean available) {
        final RewardedVideoListener l = a;
        if (l != null) {
            c_2.a.a(new Runnable() {
                @Override
                public void run() {
                    l.onRewardedVideoAvailabilityChanged(available);
                }
            });
        }
    }
}
