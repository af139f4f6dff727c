/*
 * The load callback for one interstitial on the onboarding screen. On success it stores the ad in
 * activity.interstitialAd and attaches a full-screen callback; on failure it clears the field.
 * After a show, that callback decides navigation.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import satellite.frequency.finderpro.tvradioapp.comptech.settings.help.OnBoardingScreen;

/**
 * Gives the onboarding screen its interstitial. Once shown, the ad opens the main screen when it
 * is dismissed or fails to show, as Skip and Finish do without an ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final OnBoardingScreen activity;

    public InterstitialLoadCallback(OnBoardingScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("OnBoardingScreen", "onAdLoaded");
        activity.interstitialAd = interstitialAd;
        // Attached before the ad is handed out through the field, so even the first show reports
        // back.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Shown once only.
                activity.interstitialAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // By now the show callback has already cleared the field.
                activity.openMainActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Cleared here as well, because a failed show never reaches the show callback.
                activity.interstitialAd = null;
                activity.openMainActivity();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("OnBoardingScreen", "onAdFailedToLoad " + loadAdError.getMessage());
        // Cleared so that no ad from an earlier load stays in the field.
        activity.interstitialAd = null;
    }
}
