// Stand-in for Meta Audience Network's NativeAdsManager, which loads a batch of native ads. A load
// fails with "no fill" on the main looper unless a test sets testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    /** Test switch: when true, loads succeed. Off by default; only tests set it. */
    public static boolean testFill;

    public final String placementId;
    public final int count;
    public Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        final boolean fill = testFill;
        // No ads are fetched here; the callback chosen by testFill at call time is just posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdsLoaded();
                } else {
                    listener.onAdError(new AdError(1001, "No fill"));
                }
            }
        });
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
