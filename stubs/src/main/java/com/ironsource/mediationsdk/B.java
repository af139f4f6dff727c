// Stand-in for an IronSource internal: the interstitial manager (B.a() is the one instance). It
// holds the app's interstitial listener and tells it about load errors on the main looper.
package com.ironsource.mediationsdk;

import com.ironsource.environment.e.c_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class B {
    private static final B INSTANCE = new B();

    public InterstitialListener listener;

    public static B a() {
        return INSTANCE;
    }

    public void a(final IronSourceError error) {
        final InterstitialListener l = listener;
        if (l != null) {
            c_2.a.a(new Runnable() {
                @Override
                public void run() {
                    l.onInterstitialAdLoadFailed(error);
                }
            });
        }
    }
}
