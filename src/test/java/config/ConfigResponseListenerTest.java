/*
 * Checks that starting the splash screen requests the app config and writes the four ad status
 * fields of the shared AdManager.
 */
package config;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;
import satellite.frequency.finderpro.tvradioapp.comptech.main.ActivitySplash;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ConfigResponseListenerTest {
    private final AdManager ads = AdManager.getInstance();

    @After
    public void reset() {
        // AdManager is a singleton, so its fields are zeroed after each test to keep their values
        // out of the next one.
        ads.adsStatus = ads.interstitialLoadStatus = ads.interstitialStatusShow = ads.bannerStatus = 0;
    }

    @Test
    public void theSplashsConfigRequestFillsTheAdManager() {
        StandIn.start();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // bannerStatus leaving 0 marks the response as applied; adsStatus is expected to stay 0.
        StandIn.idleUntil(() -> ads.bannerStatus != 0);
        assertEquals(List.of(0, 4, 3, 3), List.of(ads.adsStatus, ads.interstitialLoadStatus, ads.interstitialStatusShow, ads.bannerStatus));
    }
}
