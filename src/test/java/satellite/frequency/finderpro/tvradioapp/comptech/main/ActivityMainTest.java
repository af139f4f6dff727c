/*
 * Builds the main screen against StandIn's server and checks several things: its menu entries, the
 * banner placed in its frame, the visit count, the location filled by the IP lookup, and the exit
 * dialog that back opens.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.ads.BannerAds;
import app.ui.FrequencyRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefUtils;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.countries.ActivityCountries;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.inapp.ActivityInApp;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import satellite.frequency.finderpro.tvradioapp.comptech.settings.ActivitySettings;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void entriesOpenTheirScreensTheFrameHostsTheBannerAndTheIpLookupFillsThePosition() {
        // A fresh range starts lowerBound at 0.0, which the wait below uses to detect the lookup's
        // answer.
        FrequencyRange.instance = new FrequencyRange();
        AdManager ads = AdManager.getInstance();
        Integer order = ads.bannerStatus;
        // Set to 1 only while the activity is set up. The old value is restored afterwards because
        // AdManager is a shared singleton.
        ads.bannerStatus = 1;
        ActivityMain a = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ads.bannerStatus = order;
        assertSame(BannerAds.adMobBanner, ((ViewGroup) a.findViewById(R.id.mainBanner)).getChildAt(0));
        // The first opening of the main screen records visit 1 in the preferences.
        assertEquals(1, PrefUtils.instance.preferences.getInt("visit", 0));
        int[] entries = {R.id.mainCountries, R.id.mainSatellites, R.id.mainChannels, R.id.mainFavourites, R.id.mainSettings, R.id.mainPro};
        Class<?>[] screens = {ActivityCountries.class, ActivitySatelliteList.class, ActivityChannelList.class,
                ActivityFavList.class, ActivitySettings.class, ActivityInApp.class};
        // Entries and screens are paired by index, and each click's next started intent must name
        // the matching activity.
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The lookup is asynchronous, so this polls until lowerBound leaves 0.0 and then checks
        // the latitude and longitude it filled in.
        StandIn.idleUntil(() -> FrequencyRange.instance.lowerBound != 0.0);
        assertEquals(51.5074, FrequencyRange.instance.lowerBound, 1e-9);
        assertEquals(-0.1278, FrequencyRange.instance.upperBound, 1e-9);
    }

    @Test
    public void backOpensTheExitDialog() {
        ActivityMain a = Robolectric.buildActivity(ActivityMain.class).setup().get();
        a.onBackPressed();
        // The neutral button opens the app's store page as a market link.
        a.exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.app", shadowOf(a).getNextStartedActivity().getDataString());
        a.onBackPressed();
        // No closes the dialog and keeps the activity; a later back shows the dialog again, where
        // yes finishes the activity.
        a.exitDialog.findViewById(R.id.exitNo).performClick();
        assertFalse(a.exitDialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.exitYes).performClick();
        assertTrue(a.isFinishing());
    }
}
