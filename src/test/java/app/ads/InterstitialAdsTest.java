/*
 * Checks how showInterstitial starts the given intent. With no ad loaded, every starting value but
 * 7 starts it exactly once, and 7 starts nothing. When AdMob, Facebook or IronSource alone has
 * filled, starting value 3 starts it once, and only after the posted callbacks run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Intent intent = new Intent("next");

    @After
    public void reset() {
        // Turning every fill flag off, loading IronSource once more and clearing the cached AdMob
        // ad keeps one test's filled ad from reaching the next.
        fill(-1);
        IronSource.loadInterstitial();
        ShadowLooper.idleMainLooper();
        InterstitialAds.adMobInterstitial = null;
    }

    @Test
    public void everyChainStartsTheIntentOnceWhenNoAdLoads() {
        ShadowActivity shadow = shadowOf(activity);
        for (int from = 0; from <= 7; from++) {
            InterstitialAds.showInterstitial(activity, intent, from);
            ShadowLooper.idleMainLooper();
            assertEquals("from " + from, from == 7 ? null : intent, shadow.getNextStartedActivity());
            // The second read confirms that the intent was started once, not twice.
            assertNull(shadow.getNextStartedActivity());
        }
    }

    @Test
    public void theServedChainStartsTheIntentOnlyAfterTheAdItReachesIsDismissed() {
        ShadowActivity shadow = shadowOf(activity);
        for (int network = 0; network < 3; network++) {
            // Only the network under test fills. loadInterstitial2 and the idle that follows let
            // its load complete before the ad is shown.
            fill(network);
            InterstitialAds.adMobInterstitial = null;
            new InterstitialAds(activity);
            InterstitialAds.loadInterstitial2(activity, 9);
            ShadowLooper.idleMainLooper();
            InterstitialAds.showInterstitial(activity, intent, 3);
            // Right after showInterstitial the intent has not started yet; it starts only when the
            // next idle runs the posted callbacks.
            assertNull("network " + network, shadow.getNextStartedActivity());
            ShadowLooper.idleMainLooper();
            assertEquals(intent, shadow.getNextStartedActivity());
            assertNull(shadow.getNextStartedActivity());
        }
    }

    private static void fill(int network) {
        com.google.android.gms.ads.interstitial.InterstitialAd.testFill = network == 0;
        com.facebook.ads.InterstitialAd.testFill = network == 1;
        IronSource.testFill = network == 2;
    }
}
