// Stand-in for IronSource's IronSource (the SDK entry point): interstitial and banner loading and
// showing. Loads fail with "no fill" on the main looper unless a test sets testFill; a ready
// interstitial, once shown, reports opened, shown and closed (as if closed at once).
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.environment.e.c_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    /** Test switch: when true, interstitial and banner loads succeed. Off by default; only tests set it. */
    public static boolean testFill;

    private static boolean interstitialReady;

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL
    }

    /**
     * Empty in this stub, so the app key is ignored; the real init starts the SDK.
     */
    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        B.a().listener = listener;
    }

    /**
     * The real SDK requests an ad over the network; this stub decides by testFill alone.
     */
    public static void loadInterstitial() {
        final boolean fill = testFill;
        c_2.a.a(new Runnable() {
            @Override
            public void run() {
                interstitialReady = fill;
                InterstitialListener listener = B.a().listener;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onInterstitialAdReady();
                } else {
                    listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Nothing is displayed here, and closed follows at once, where the real SDK waits for the user
     * to dismiss the ad.
     */
    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        final InterstitialListener listener = B.a().listener;
        c_2.a.a(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onInterstitialAdOpened();
                    listener.onInterstitialAdShowSucceeded();
                    listener.onInterstitialAdClosed();
                } else {
                    listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                }
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        final boolean fill = testFill;
        c_2.a.a(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.bannerListener;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onBannerAdLoaded();
                } else {
                    listener.onBannerAdLoadFailed(new IronSourceError(606, "No ads to show"));
                }
            }
        });
    }
}
