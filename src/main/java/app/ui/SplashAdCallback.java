/*
 * Moves on from the splash screen to the given intent once the full-screen ad is either dismissed
 * or fails to show, logging each ad event under the activity's tag.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.intrinsics.Preconditions;

import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivitySplash;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final ActivitySplash activity;
    public final Intent intent;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(activity.logTag, "The ad was dismissed.");
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Preconditions.checkNotNullParameter(adError, "adError");
        Log.d(activity.logTag, "The ad failed to show.");
        activity.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing the ad does not navigate; the intent starts only on dismissal, so the user sees
        // the ad before leaving the splash screen.
        ActivitySplash activity = this.activity;
        activity.interstitialAd = null;
        Log.d(activity.logTag, "The ad was shown.");
    }

    public SplashAdCallback(ActivitySplash activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
