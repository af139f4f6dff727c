/*
 * Opens the channel list for each source of channels named by the "from" extra. For each load it
 * waits on the swipe-refresh indicator, then checks counts, titles, first rows and the empty
 * state. Clicks then follow a row into the channel details screen and from there into the
 * satellite list, and check the favourites and back buttons.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Rows.row;
import static testsupport.Rows.text;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.fav.ActivityFavList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivityChannelDetails;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityChannelListTest {

    @Before
    public void server() {
        // Runs before every test; AdManager is a shared singleton, so its interstitial status is
        // reset to 0 each time as well.
        StandIn.start();
        AdManager.getInstance().interstitialStatusShow = 0;
    }

    private static ActivityChannelList open(String from, String key, String id, String title) {
        // With from left null the activity loads all channels, as the first test shows.
        Intent intent = new Intent().putExtra("from", from).putExtra(key, id).putExtra("fromTitle", title);
        ActivityChannelList a = Robolectric.buildActivity(ActivityChannelList.class, intent).setup().get();
        // setup() only starts the load; polling until refreshing stops makes the adapter and title
        // hold the loaded answer.
        StandIn.idleUntil(() -> !a.binding.swipeRefreshLayout.isRefreshing());
        return a;
    }

    private static void assertShows(ActivityChannelList a, int rows, String title, String firstRow) {
        assertEquals(rows, a.adapter.getItemCount());
        assertEquals(title, a.binding.title.getText().toString());
        assertEquals(firstRow, text(row(a.binding.recyclerView, 0), R.id.itemName));
    }

    @Test
    public void eachFromLoadsItsSubsetAndAnEmptyAnswerShowsTheEmptyState() {
        assertShows(open(null, null, null, null), 14, "All Channels", "Das Erste HD");
        assertShows(open("channelsBySatelliteId", "sateId", "3", null), 2, "Channels", "BBC One");
        assertShows(open("allChannelsByCountryId", "id", "3", "France"), 2, "France", "France 24");
        // Country id 9 gets an empty answer, which leaves the adapter empty and shows the empty
        // view under the channels empty title.
        ActivityChannelList none = open("allChannelsByCountryId", "id", "9", "Iceland");
        assertEquals(0, none.adapter.getItemCount());
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        assertTrue(none.binding.emptyView.getText().toString().startsWith(none.getString(R.string.browse_empty_channels_title)));
    }

    @Test
    public void aRowOpensItsDetailsWhoseButtonOpensItsSatellites() {
        ActivityChannelList a = open("allChannelsByCountryId", "id", "2", "United Kingdom");
        // Row 1 of country 2's list is the channel whose id 5 the details screen later passes to
        // the satellite list.
        row(a.binding.recyclerView, 1).performClick();
        // The details activity is built from the intent the row click started, so the extras the
        // list put in that intent are what it receives.
        ActivityChannelDetails d = Robolectric.buildActivity(ActivityChannelDetails.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View details = d.getWindow().getDecorView();
        assertEquals("ITV1", text(details, R.id.detailChannelName));
        assertEquals("Channel Frequency: 10758 V  SR FEC: 23000 8/9", text(details, R.id.detailChannelFreq));
        assertEquals("Satellite: Astra 2E/2F/2G", text(details, R.id.detailSatName));
        assertEquals("Orbit Position: 28.2°E", text(details, R.id.detailSatPosition));
        assertEquals("Satellite Frequency: 10847 V", text(details, R.id.detailSatFreq));
        d.findViewById(R.id.detailSatellites).performClick();
        ShadowLooper.idleMainLooper();
        Intent satellites = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivitySatelliteList.class.getName(), satellites.getComponent().getClassName());
        assertEquals("satelliteByChannelsId", satellites.getStringExtra("from"));
        assertEquals("5", satellites.getStringExtra("chanId"));
        assertEquals("ITV1", satellites.getStringExtra("fromTitle"));
        // Favourites and back are checked on the list activity, not on the details screen.
        a.binding.favButton.performClick();
        assertEquals(ActivityFavList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
