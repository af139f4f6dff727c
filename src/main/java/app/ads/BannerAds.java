/*
 * Places one banner at a time into a caller-supplied FrameLayout and, in some modes, falls back to
 * another ad network when loading fails. The constructor builds an AdMob, a Facebook Audience
 * Network and an IronSource banner into static fields, then the from code picks the first loader.
 * Each loader's failure callback picks the next loader from the same reload flag and from code.
 * Mode 3 runs AdMob, then Facebook, then IronSource; mode 4 runs Facebook, AdMob, IronSource; mode
 * 6 runs IronSource, AdMob, Facebook; modes 1, 2 and 5 try one network only.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import startup.AdsInitializer;

public class BannerAds {
    /**
     * These are static, so each new BannerAds replaces the banner views shared by every instance,
     * and the loaders always act on the latest ones.
     */
    public static com.google.android.gms.ads.AdView adMobBanner;
    public static AdView fbBanner;
    public static IronSourceBannerLayout ironSourceBanner;
    public Activity activity;
    public FrameLayout bannerLayout;

    public BannerAds(Activity activity, FrameLayout bannerLayout, int from) {
        Log.d("BannerAds", "BannerAds() called with: context = [" + activity + "], bannerLayout = [" + bannerLayout + "], condition = [" + from + "]");
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        fbBanner = new com.facebook.ads.AdView(activity, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        adMobBanner = new com.google.android.gms.ads.AdView(activity);
        adMobBanner.setAdUnitId(AdConfig.adMobBannerId);
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive size needs the screen width in dp, which is pixels divided by density and
        // truncated by the cast, so 1080 px at density 2.75 gives 392 dp.
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, (int) (((float) outMetrics.widthPixels) / outMetrics.density)));
        ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // The disabled flag is checked only here, and the from code picks the first network; a
        // value outside 1 to 6 builds the views but loads nothing.
        if (!AdsInitializer.adsDisabled) {
            if (from == 1) {
                loadAdMobBanner(Boolean.FALSE, 1);
            } else if (from == 2) {
                loadFbBanner(Boolean.FALSE, 2);
            } else if (from == 3) {
                loadAdMobBanner(Boolean.TRUE, 3);
            } else if (from == 4) {
                loadFbBanner(Boolean.TRUE, 4);
            } else if (from == 5) {
                loadIronSourceBanner(Boolean.FALSE, 5);
            } else if (from == 6) {
                loadIronSourceBanner(Boolean.TRUE, 6);
            }
        }
    }

    public final void loadAdMobBanner(final Boolean reload, final Integer from) {
        // A view can have only one parent and addView throws otherwise, so the target layout is
        // cleared and, if the banner still sits in some other container, that container is emptied
        // first.
        this.bannerLayout.removeAllViews();
        if (adMobBanner.getParent() != null) {
            ((FrameLayout) adMobBanner.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                Log.d("BannerAds", "loadAdMobBanner - onAdLoaded() called");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("BannerAds", "loadAdMobBanner - onAdFailedToLoad() called with: loadAdError = [" + loadAdError + "]");
                // The fallback runs only when reload is set: from 3 moves on to Facebook with
                // reload, from 4 ends the chain at IronSource, and from 6 ends it at Facebook;
                // mode 1 just logs the failure.
                if (reload.booleanValue()) {
                    if (from.intValue() == 3) {
                        BannerAds.this.loadFbBanner(Boolean.TRUE, 3);
                    } else if (from.intValue() == 4) {
                        BannerAds.this.loadIronSourceBanner(Boolean.FALSE, 4);
                    } else if (from.intValue() == 6) {
                        BannerAds.this.loadFbBanner(Boolean.FALSE, 6);
                    }
                }
            }
        });
        adMobBanner.loadAd(adRequest);
    }

    /**
     * The view is reset the same way as in loadAdMobBanner, and the listener is passed inside the
     * load config.
     */
    public final void loadFbBanner(final Boolean reload, final Integer from) {
        this.bannerLayout.removeAllViews();
        if (fbBanner.getParent() != null) {
            ((FrameLayout) fbBanner.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(fbBanner);
        AdView adView = fbBanner;
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("BannerAds", "loadFbBanner - onError() called with: ad = [" + ad + "], adError = [" + adError.getErrorMessage() + "]");
                // From 3 ends the chain at IronSource; from 4 continues with AdMob still
                // reloading, and AdMob's own failure then ends at IronSource.
                if (reload.booleanValue()) {
                    if (from.intValue() == 3) {
                        BannerAds.this.loadIronSourceBanner(Boolean.FALSE, 3);
                    } else if (from.intValue() == 4) {
                        BannerAds.this.loadAdMobBanner(Boolean.TRUE, 4);
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("BannerAds", "loadFbBanner - onAdLoaded() called with: ad = [" + ad + "]");
            }
        }).build());
    }

    public final void loadIronSourceBanner(final Boolean bEnableReload, final Integer from) {
        // The banner is inserted at index 0 with match-parent width and wrap-content height.
        this.bannerLayout.addView(ironSourceBanner, 0, new FrameLayout.LayoutParams(-1, -2));
        ironSourceBanner.setBannerListener(new BannerListener() {

            // The task runs through runOnUiThread because it changes the view hierarchy. It
            // empties the layout, then only mode 6 with reload continues to AdMob, whose own
            // failure ends the chain at Facebook.
            class LoadFailedTask implements Runnable {
                LoadFailedTask() {
                }

                @Override
                public void run() {
                    BannerAds.this.bannerLayout.removeAllViews();
                    if (bEnableReload.booleanValue() && from.intValue() == 6) {
                        BannerAds.this.loadAdMobBanner(Boolean.TRUE, 6);
                    }
                }
            }

            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                BannerAds.this.activity.runOnUiThread(new LoadFailedTask());
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        IronSource.loadBanner(ironSourceBanner);
    }
}
