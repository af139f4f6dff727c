/*
 * Opens the satellite list for each source named by the "from" extra and checks its rows, the
 * empty-answer error, a continent filter chosen from a dialog, and a row's look angles. A row
 * click then leads to the satellite details screen, whose channels button opens the channel list.
 * The favourites and back buttons are checked last.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.satellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Rows.row;
import static testsupport.Rows.text;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.ui.FrequencyRange;
import fav.FavSatellite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivitySatelliteDetails;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivitySatelliteListTest {

    @Before
    public void server() {
        StandIn.start();
        // AdManager is a shared singleton, so its interstitial status is reset to 0 before each
        // test.
        AdManager.getInstance().interstitialStatusShow = 0;
    }

    private static ActivitySatelliteList open(String from, String key, String id, String title) {
        Intent intent = new Intent().putExtra("from", from).putExtra(key, id).putExtra("fromTitle", title);
        ActivitySatelliteList a = Robolectric.buildActivity(ActivitySatelliteList.class, intent).setup().get();
        // Loads finish asynchronously, and the swipe refresh stops once the answer is shown.
        StandIn.idleUntil(() -> !a.binding.swipeRefresh.isRefreshing());
        return a;
    }

    private static List<String> names(ActivitySatelliteList a) {
        List<String> names = new ArrayList<>();
        // Reads names from the adapter's own list, so the order checked is the order the adapter
        // holds.
        for (FavSatellite s : a.adapter.satelliteList) {
            names.add(s.satName);
        }
        return names;
    }

    @Test
    public void eachFromLoadsItsSubsetAndAnEmptyAnswerShowsTheError() {
        ActivitySatelliteList all = open(null, null, null, null);
        assertEquals(9, all.adapter.getItemCount());
        assertEquals("All Satellites", all.binding.title.getText().toString());
        ActivitySatelliteList byCountry = open("allSatellitesByCountryId", "id", "2", "United Kingdom");
        assertEquals(List.of("Astra 2E/2F/2G"), names(byCountry));
        assertEquals("United Kingdom", byCountry.binding.title.getText().toString());
        ActivitySatelliteList byChannel = open("satelliteByChannelsId", "chanId", "3", "DW English");
        // The satellites for channel id 3 come back in this order, and the list keeps it.
        assertEquals(List.of("Astra 1KR/1L/1M/1N", "Hot Bird 13B/13C/13E", "GSAT-15"), names(byChannel));
        ActivitySatelliteList none = open("allSatellitesByCountryId", "id", "9", "Iceland");
        assertEquals(0, none.adapter.getItemCount());
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        // Unlike the channel list, an empty answer here shows the error title rather than an
        // empty-list title.
        assertTrue(none.binding.emptyView.getText().toString().startsWith(none.getString(R.string.browse_error_title)));
    }

    @Test
    public void aContinentChoiceReloadsTheList() {
        ActivitySatelliteList a = open(null, null, null, null);
        a.binding.continentsButton.performClick();
        // The dialog field can still be null right after the click, so the poll checks for null
        // before isShowing.
        StandIn.idleUntil(() -> a.continentsDialog != null && a.continentsDialog.isShowing());
        View asia = row(a.continentsDialog.findViewById(R.id.recyclerViewAllContinents), 1);
        assertEquals("Asia", text(asia, R.id.Asia));
        // Each continent row shows its satellite count. Picking Asia replaces the list with its
        // two satellites and the title with the continent's name.
        assertEquals("Satellites (2)", text(asia, R.id.range));
        asia.performClick();
        StandIn.idleUntil(() -> !a.binding.swipeRefresh.isRefreshing());
        assertEquals(List.of("Türksat 4A", "GSAT-15"), names(a));
        assertEquals("Asia", a.binding.title.getText().toString());
    }

    @Test
    public void aWestRowShowsItsLookAnglesAndOpensItsDetailsWhoseButtonOpensItsChannels() {
        // From Madrid (40.4168 N, 3.7038 W), Nilesat at 7.0°W lies 3.2962° further west:
        // azimuth 180 + atan(tan 3.2962° / sin 40.4168°) = 185.08, elevation 43.13.
        FrequencyRange.instance = new FrequencyRange();
        // lowerBound and upperBound serve as the observer's latitude and longitude; a fresh range
        // keeps earlier tests' values out.
        FrequencyRange.instance.lowerBound = 40.4168;
        FrequencyRange.instance.upperBound = -3.7038;
        // Row 0 of country id 7's list is the satellite at 7.0°W, whose row shows the angles
        // worked out in the comment above.
        ActivitySatelliteList a = open("allSatellitesByCountryId", "id", "7", "Egypt");
        View row = row(a.binding.recyclerView, 0);
        assertEquals("(Orbit Position:7.0°W)", text(row, R.id.itemOrbit));
        assertEquals("185.08", text(row, R.id.itemAzimuth));
        assertEquals("43.13", text(row, R.id.itemElevation));
        row.performClick();
        ActivitySatelliteDetails d = Robolectric.buildActivity(ActivitySatelliteDetails.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View details = d.getWindow().getDecorView();
        assertEquals("Nilesat 201", text(details, R.id.detailSatName));
        assertEquals("Frequency: 11013 H", text(details, R.id.detailSatFreq));
        // The details screen shows the same azimuth as the row, so both follow the range values
        // set above.
        assertEquals("Azimuth: 185.08", text(details, R.id.detailAzimuth));
        d.findViewById(R.id.detailChannels).performClick();
        ShadowLooper.idleMainLooper();
        Intent channels = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivityChannelList.class.getName(), channels.getComponent().getClassName());
        assertEquals("channelsBySatelliteId", channels.getStringExtra("from"));
        // sateId 6 comes from the loaded satellite data, not from the country id in the list's
        // intent.
        assertEquals("6", channels.getStringExtra("sateId"));
        a.binding.favButton.performClick();
        assertEquals(ActivityFavList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
