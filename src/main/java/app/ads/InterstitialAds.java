/*
 * Loads interstitial ads from AdMob, Facebook Audience Network and IronSource, shows one, and then
 * starts an optional Intent, moving on to the next network when none is ready or showing fails.
 * Loaded ads live in static fields or inside the IronSource SDK, so loading and showing are
 * separate calls, and a load must finish before a later show finds an ad. showInterstitial maps a
 * mode to the first show call. Each show call either displays the ad and, on close, reloads and
 * starts the intent, or passes to the next network while mustReload is true; with mustReload false
 * the chain ends and the intent starts directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import startup.AdsInitializer;

public class InterstitialAds {
    /**
     * Set by the AdMob load callback; a show reads whichever ad was last stored here.
     */
    public static InterstitialAd adMobInterstitial;
    public static com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * Creating an instance replaces the static Facebook ad object, so a load made on the previous
     * object is no longer reachable through the field.
     */
    public InterstitialAds(Activity context) {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, AdConfig.fbInterstitialId);
    }

    public static void loadAdMobInterstitial(final Context context) {
        if (!AdsInitializer.adsDisabled) {
            // Loading is asynchronous: the ad becomes available only once onAdLoaded stores it,
            // and a failure only logs, leaving the field as it was.
            InterstitialAd.load(context, AdConfig.adMobInterstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    Log.i("InterstitialAds", "loadAdmobInterstitial: onAdLoaded");
                    InterstitialAds.adMobInterstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("InterstitialAds", "loadAdmobInterstitial: onAdFailedToLoad" + loadAdError);
                    super.onAdFailedToLoad(loadAdError);
                }
            });
        }
    }

    public static void loadFbInterstitial(Context context) {
        if (!AdsInitializer.adsDisabled) {
            Log.i("InterstitialAds", "loadFbInterstitial: ");
            // The object is created lazily, only when neither the constructor nor an earlier call
            // has set it, and is otherwise reused for every load.
            if (fbInterstitial == null) {
                fbInterstitial = new com.facebook.ads.InterstitialAd(context, AdConfig.fbInterstitialId);
            }
            fbInterstitial.loadAd();
        }
    }

    /**
     * Load codes differ from show modes: 0 loads nothing, 1 loads AdMob, 2 Facebook, 3 IronSource,
     * and any other value loads all three. So a close in show mode 6 reloads IronSource through
     * code 3.
     */
    public static void loadInterstitial2(Activity context, int from) {
        Log.d("InterstitialAds", "loadInterstitial() called with: context = [" + context + "], condition = [" + from + "]");
        if (!AdsInitializer.adsDisabled) {
            if (from == 0) {
                Log.i("InterstitialAds", "Load Interstitial : Do nothing");
            } else if (from == 1) {
                loadAdMobInterstitial(context);
            } else if (from == 2) {
                loadFbInterstitial(context);
            } else if (from == 3) {
                loadIronSourceInterstitial();
            } else {
                loadAllInterstitials(context);
            }
        }
    }

    public static void loadIronSourceInterstitial() {
        if (!AdsInitializer.adsDisabled) {
            Log.i("InterstitialAds", "loadIronSourceInterstitial: ");
            IronSource.loadInterstitial();
        }
    }

    /**
     * This is the chain step for modes 1, 3, 4 and 6. Mode 3 continues to Facebook with reload,
     * mode 4 ends at IronSource, mode 6 ends at Facebook, and mode 1 only reloads AdMob and starts
     * the intent.
     */
    public static void showAdMobInterstitial(final Activity context, final boolean mustReload, final Integer from, final Intent intent) {
        Log.i("InterstitialAds", "showAdMobInterstitial: from [" + from + "]");
        if (adMobInterstitial != null) {
            // The callback is attached before show so that closing or failing decides what happens
            // next; on this path the intent starts only from these callbacks, after the ad is
            // gone.
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.i("InterstitialAds", "showAdMobInterstitial:adError [ " + adError.getMessage() + "]");
                    if (from.intValue() == 1) {
                        InterstitialAds.loadInterstitial2(context, 1);
                    }
                    if (mustReload) {
                        if (from.intValue() == 3) {
                            InterstitialAds.showFbInterstitial(context, true, 3, intent);
                        } else if (from.intValue() == 4) {
                            InterstitialAds.showIronSourceInterstitial(context, false, 4, intent);
                        } else if (from.intValue() == 6) {
                            InterstitialAds.showFbInterstitial(context, false, 6, intent);
                        }
                    } else if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // After a close, the mode's networks are reloaded: mode 1 or 3 reloads AdMob,
                    // mode 4 reloads AdMob and Facebook, and mode 6 reloads AdMob and IronSource.
                    if (from.intValue() == 3 || from.intValue() == 1) {
                        InterstitialAds.loadInterstitial2(context, 1);
                    } else if (from.intValue() == 4) {
                        InterstitialAds.loadInterstitial2(context, 1);
                        InterstitialAds.loadInterstitial2(context, 2);
                    } else if (from.intValue() == 6) {
                        InterstitialAds.loadInterstitial2(context, 1);
                        InterstitialAds.loadInterstitial2(context, 3);
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            });
            adMobInterstitial.show(context);
            return;
        }
        // With no AdMob ad stored, the same decisions as in the show-failure callback are taken at
        // once.
        if (from.intValue() == 1) {
            loadInterstitial2(context, 1);
        }
        if (mustReload) {
            if (from.intValue() == 3) {
                showFbInterstitial(context, true, 3, intent);
            } else if (from.intValue() == 4) {
                showIronSourceInterstitial(context, false, 4, intent);
            } else if (from.intValue() == 6) {
                showFbInterstitial(context, false, 6, intent);
            }
        } else if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * This is the chain step for modes 2, 3, 4 and 6. Mode 3 ends at IronSource; mode 4 goes on to
     * AdMob with reload, which then ends at IronSource; mode 6 is the last stop and starts loading
     * every network.
     */
    public static void showFbInterstitial(final Activity context, final boolean mustReload, final Integer from, final Intent intent) {
        Log.i("InterstitialAds", "showFbInterstitial: from [" + from + "]");
        com.facebook.ads.InterstitialAd interstitialAd = fbInterstitial;
        // Not ready covers both a missing object and an object whose load hasn't completed, and
        // isAdLoaded is the one readiness test used.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            if (from.intValue() == 2) {
                loadInterstitial2(context, 2);
            } else if (from.intValue() == 6) {
                loadAllInterstitials(context);
            }
            if (mustReload) {
                if (from.intValue() == 3) {
                    showIronSourceInterstitial(context, false, 3, intent);
                } else if (from.intValue() == 4) {
                    showAdMobInterstitial(context, true, 4, intent);
                }
            } else if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            InterstitialAdListener interstitialListener = new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i("InterstitialAds", "showFbInterstitial:onAdLoaded ");
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    Log.i("InterstitialAds", "showFbInterstitial:adError [" + adError + "]");
                    // On a failed show the ad is destroyed, then the same reload and fallback
                    // rules as in the not-ready branch apply.
                    InterstitialAds.fbInterstitial.destroy();
                    if (from.intValue() == 2) {
                        InterstitialAds.loadInterstitial2(context, 2);
                    } else if (from.intValue() == 6) {
                        InterstitialAds.loadAllInterstitials(context);
                    }
                    if (mustReload) {
                        if (from.intValue() == 3) {
                            InterstitialAds.showIronSourceInterstitial(context, false, 3, intent);
                        } else if (from.intValue() == 4) {
                            InterstitialAds.showAdMobInterstitial(context, true, 4, intent);
                        }
                    } else if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Close reloads: modes 2 and 4 reload Facebook, mode 3 reloads AdMob and
                    // Facebook, and mode 6 reloads all three networks.
                    if (from.intValue() == 2 || from.intValue() == 4) {
                        InterstitialAds.loadInterstitial2(context, 2);
                    } else if (from.intValue() == 3) {
                        InterstitialAds.loadInterstitial2(context, 1);
                        InterstitialAds.loadInterstitial2(context, 2);
                    } else if (from.intValue() == 6) {
                        InterstitialAds.loadAllInterstitials(context);
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            };
            com.facebook.ads.InterstitialAd interstitialAd2 = fbInterstitial;
            // The listener is handed over inside a load config and show() is called right after,
            // so the callbacks above decide the rest of the flow.
            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialListener).build());
            fbInterstitial.show();
        }
    }

    /**
     * Mode 0 shows nothing and starts the intent. Modes 1, 2 and 5 try AdMob, Facebook or
     * IronSource once, and modes 3, 4 and 6 start a three-network chain. Any other value does
     * nothing, so the intent is not started either.
     */
    public static void showInterstitial(Activity context, Intent intent, int from) {
        if (from == 0) {
            Log.i("InterstitialAds", "showInterstitial: Do Nothing");
            if (intent != null) {
                context.startActivity(intent);
            }
        } else if (from == 1) {
            showAdMobInterstitial(context, false, 1, intent);
        } else if (from == 2) {
            showFbInterstitial(context, false, 2, intent);
        } else if (from == 3) {
            showAdMobInterstitial(context, true, 3, intent);
        } else if (from == 4) {
            showFbInterstitial(context, true, 4, intent);
        } else if (from == 5) {
            showIronSourceInterstitial(context, false, 5, intent);
        } else if (from == 6) {
            showIronSourceInterstitial(context, true, 6, intent);
        }
    }

    /**
     * This is the chain step for modes 3 to 6: the last stop for 3 and 4, the only network for 5,
     * and the first for 6, which falls back to AdMob with reload.
     */
    public static void showIronSourceInterstitial(final Activity context, final boolean mustReload, final Integer from, final Intent intent) {
        Log.i("InterstitialAds", "showIronSourceInterstitial: from [" + from + "]");
        if (IronSource.isInterstitialReady()) {
            // IronSource takes a single global listener, so each show replaces the previous one;
            // the from and intent captured here decide the close and failure handling.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdClicked() {
                }

                @Override
                public void onInterstitialAdReady() {
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    // A close reloads IronSource alone for modes 5 and 6, and every network for
                    // modes 3 and 4.
                    if (from.intValue() == 5 || from.intValue() == 6) {
                        InterstitialAds.loadIronSourceInterstitial();
                    } else if (from.intValue() == 3 || from.intValue() == 4) {
                        InterstitialAds.loadAllInterstitials(context);
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // Mode 6 is not reloaded here. With mustReload, only mode 6 moves on to AdMob;
                    // without it, the intent starts.
                    if (from.intValue() == 5) {
                        InterstitialAds.loadIronSourceInterstitial();
                    } else if (from.intValue() == 3 || from.intValue() == 4) {
                        InterstitialAds.loadAllInterstitials(context);
                    }
                    if (mustReload) {
                        if (from.intValue() == 6) {
                            InterstitialAds.showAdMobInterstitial(context, true, 6, intent);
                        }
                    } else if (intent != null) {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                }
            });
            IronSource.showInterstitial();
            return;
        }
        // When no ad is ready, the same rules as for a failed show are applied at once.
        if (from.intValue() == 5) {
            loadIronSourceInterstitial();
        } else if (from.intValue() == 3 || from.intValue() == 4) {
            loadAllInterstitials(context);
        }
        if (mustReload) {
            if (from.intValue() == 6) {
                showAdMobInterstitial(context, true, 6, intent);
            }
        } else if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Starts all three loads independently, and each one skips itself when ads are disabled.
     */
    public static void loadAllInterstitials(Activity context) {
        loadAdMobInterstitial(context);
        loadFbInterstitial(context);
        loadIronSourceInterstitial();
    }
}
