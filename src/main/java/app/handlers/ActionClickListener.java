/*
 * One click handler covers seven behaviours: each constructor stores its argument as target and
 * fixes action, and onClick casts target back to that type. Actions 0, 1 and 6 finish an activity,
 * 3 dismisses a bottom sheet and 4 calls finishAffinity on the main activity. Action 2 sends the
 * SKU "sate_mob_frequency" to the billing client, or connects BillingManager when it is not ready.
 * Action 5 leaves the splash screen, through an interstitial ad unless a purchase is recorded.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

import f2.i_2;
import f2.l_2;
import f2.n_2;
import f2.t_2;

import java.util.ArrayList;

import satellite.frequency.finderpro.tvradioapp.comptech.countries.ActivityCountries;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.inapp.ActivityInApp;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivityMain;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivitySplash;

import app.billing.BillingCallback;
import app.billing.BillingManager;

import app.ui.SplashAdCallback;

public final class ActionClickListener implements View.OnClickListener {
    // Selects what the click does; fixed by the constructor that was used
    public final int action;
    /**
     * Its runtime type matches the constructor used, so only the cast in the case for that action
     * is ever reached.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Activity activity = (ActivityCountries) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    Activity activity = (ActivityFavList) this.target;
                    activity.finish();
                    return;
                }
            case 2:
                {
                    ActivityInApp activity = (ActivityInApp) this.target;
                    // A fresh BillingManager is built on each click, but readiness and the client
                    // are read from its static fields, not from this instance.
                    BillingManager billingManager = new BillingManager(activity);
                    if (BillingManager.isReady) {
                        ArrayList<String> skus = new ArrayList<>();
                        skus.add("sate_mob_frequency");
                        ArrayList<String> skuList = new ArrayList<>(skus);
                        BillingClient billingClient = BillingManager.billingClient;
                        BillingCallback callback = new BillingCallback(billingManager, activity);
                        // The cast requires the client to be a BillingClientImpl, otherwise
                        // ClassCastException is thrown.
                        BillingClientImpl client = (BillingClientImpl) billingClient;
                        // When client.a() is false, nothing is sent and the click ends here.
                        if (!client.a()) {
                            f2.d_2 result = l_2.l;
                        } else if (!TextUtils.isEmpty("inapp")) {
                            ArrayList skuParams = new ArrayList<>();
                            for (String sku : skuList) {
                                // A null or empty SKU throws before any request is made.
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuParams.add(new n_2(sku));
                            }
                            // The t_2 request and the i_2 both get the same callback, and a null
                            // result from f is followed by client.d().
                            if (client.f(new t_2(client, "inapp", skuParams, callback), 30000L, new i_2(callback), client.b()) == null) {
                                client.d();
                            }
                        } else {
                            s5.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            f2.d_2 result = l_2.f;
                        }
                    } else {
                        // This click sends nothing; it only calls connect.
                        billingManager.connect(activity);
                    }
                    return;
                }
            case 3:
                {
                    AppCompatDialog dialog = (BottomSheetDialog) this.target;
                    dialog.dismiss();
                    return;
                }
            case 4:
                {
                    Activity activity = (ActivityMain) this.target;
                    activity.finishAffinity();
                    return;
                }
            case 5:
                {
                    ActivitySplash activity = (ActivitySplash) this.target;
                    Intent intent = new Intent(activity, ActivityMain.class);
                    // With a purchase recorded, the splash opens the main activity and finishes
                    // itself without any ad.
                    if (!BillingManager.isPurchased) {
                        try {
                            InterstitialAd ad = activity.interstitialAd;
                            if (ad != null) {
                                // Once the ad is shown, starting the main activity is left to
                                // SplashAdCallback, which holds the intent. Without an ad the
                                // intent starts at once, but the splash is not finished here.
                                ad.setFullScreenContentCallback(new SplashAdCallback(activity, intent));
                                InterstitialAd loadedAd = activity.interstitialAd;
                                loadedAd.show(activity);
                            } else {
                                activity.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Any exception from the ad path is only printed, and no navigation
                            // follows.
                            e.printStackTrace();
                        }
                    } else {
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    // Only action 6, set by the Activity constructor, reaches this branch.
                    Activity activity = (Activity) this.target;
                    activity.finish();
                    return;
                }
        }
    }

    /**
     * Overloads are chosen by static type, so an ActivityMain passed as a plain Activity gets
     * action 6 and is only finished.
     */
    public ActionClickListener(Activity target) {
        action = 6;
        this.target = target;
    }

    public ActionClickListener(BottomSheetDialog target) {
        action = 3;
        this.target = target;
    }

    public ActionClickListener(ActivityCountries target) {
        action = 0;
        this.target = target;
    }

    public ActionClickListener(ActivityFavList target) {
        action = 1;
        this.target = target;
    }

    public ActionClickListener(ActivityInApp target) {
        action = 2;
        this.target = target;
    }

    public ActionClickListener(ActivityMain target) {
        action = 4;
        this.target = target;
    }

    public ActionClickListener(ActivitySplash target) {
        action = 5;
        this.target = target;
    }
}
