/*
 * Loads the countries screen from the server that StandIn.start() points to. It checks the rows,
 * the country sheet each row opens, and the alert shown when loading fails.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.countries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Rows.row;
import static testsupport.Rows.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import network.Volley;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityCountriesTest {

    @Before
    public void server() {
        StandIn.start();
        AdManager.getInstance().interstitialStatusShow = 0;
    }

    private static ActivityCountries open() {
        ActivityCountries a = Robolectric.buildActivity(ActivityCountries.class).setup().get();
        // Waits until the swipe refresh stops, which happens after both a successful and a failed
        // load.
        StandIn.idleUntil(() -> !a.binding.swipeRefresh.isRefreshing());
        return a;
    }

    @Test
    public void listsTheCountriesAndTheSheetOpensTheCountrysLists() {
        ActivityCountries a = open();
        assertEquals(9, a.adapter.getItemCount());
        View row = row(a.binding.recyclerView, 1);
        assertEquals("United Kingdom", text(row, R.id.countryRowName));
        // The counts line joins the satellite and channel counts with two spaces.
        assertEquals("Satellites (1)  Channels (2)", text(row, R.id.countryRowCounts));
        int[] actions = {R.id.countrySatellites, R.id.countryChannels};
        String[][] opens = {{ActivitySatelliteList.class.getName(), "allSatellitesByCountryId"},
                {ActivityChannelList.class.getName(), "allChannelsByCountryId"}};
        // The sheet closes on each action, so the row is clicked again to reopen it before the
        // second button.
        for (int i = 0; i < 2; i++) {
            row.performClick();
            assertTrue(a.countryDialog.isShowing());
            a.countryDialog.findViewById(actions[i]).performClick();
            assertFalse(a.countryDialog.isShowing());
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i][0], next.getComponent().getClassName());
            assertEquals(opens[i][1], next.getStringExtra("from"));
            // Both actions pass the country id under "id" and its name under "fromTitle",
            // whichever screen they open.
            assertEquals("2", next.getStringExtra("id"));
            assertEquals("United Kingdom", next.getStringExtra("fromTitle"));
        }
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheNoConnectionAlert() {
        // StandIn.start() returns the base address, and the added path makes the countries request
        // fail.
        System.setProperty(Volley.SERVER_PROPERTY, StandIn.start() + "/unknown");
        try {
            ActivityCountries a = open();
            // A failed load leaves the adapter empty and shows the no-connection alert as the
            // newest dialog.
            assertEquals(0, a.adapter.getItemCount());
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals("No Internet Connection", text(alert.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        } finally {
            // Called again because the server property set above is JVM-wide, and later tests must
            // not inherit the failing path.
            StandIn.start();
        }
    }
}
