/*
 * Drives the favourites screen, whose pager holds a satellites tab and a channels tab, over fresh
 * repository and range singletons. Rows are inserted straight through the repository's dao on a
 * worker thread. The tests wait for each tab's list to show those rows, then remove them, open
 * their sheets, share their details and open the related list screens. Look angles on the sheets
 * depend on lowerBound and upperBound, which are set before the tab loads.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.FrequencyRange;
import fav.FavChannel;
import fav.FavRepository;
import fav.FavSatellite;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityFavListTest {
    private ActivityFavList activity;

    @Before
    public void open() {
        // Both singletons are replaced before the activity is built, so each test starts from
        // fresh objects rather than ones left by earlier tests.
        FavRepository.instance = new FavRepository(RuntimeEnvironment.getApplication());
        FrequencyRange.instance = new FrequencyRange();
        activity = Robolectric.buildActivity(ActivityFavList.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsFavouritesShowsTheEmptyMessageWhenThereAreNoneAndGoesBack() {
        View tab = tab(0);
        // Satellite rows show the fourth constructor argument as name and the third as detail.
        insert(new FavSatellite("11362 H", "22000 2/3", "19.2°E", "Astra 1KR", "1"), null);
        assertEquals("Astra 1KR", text(row(tab), R.id.textFavName));
        assertEquals("19.2°E", text(row(tab), R.id.textFavDetail));
        removeLastAndSeeEmptyMessage(tab);

        tab = tab(1);
        // Channel rows show the channel name as name and the sixth constructor argument as detail.
        insert(null, channel());
        assertEquals("DW English", text(row(tab), R.id.textFavName));
        assertEquals("Nilesat 201", text(row(tab), R.id.textFavDetail));
        removeLastAndSeeEmptyMessage(tab);

        activity.findViewById(R.id.favBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void satelliteSheetShowsAzimuthElevationSharesAndOpensItsChannels() {
        // Used as latitude and longitude: the satellite at 7.0°W lies 6.9° west of the observer,
        // so the azimuth is 180 + atan(tan 6.9° / sin 51.5°) = 180 + 8.79 = 188.79.
        FrequencyRange.instance.lowerBound = 51.5;
        FrequencyRange.instance.upperBound = -0.1;
        View tab = tab(0);
        insert(new FavSatellite("11362 H", "22000 2/3", "7.0°W", "Nilesat 201", "7"), null);
        Dialog sheet = openSheet(tab);
        assertEquals("188.79", text(sheet, R.id.azimuthView));
        assertEquals("30.7", text(sheet, R.id.elevationView));

        sheet.findViewById(R.id.satelliteButton).performClick();
        assertEquals("Satellite Name:Nilesat 201\nOrbit Position:7.0°W\nFrequency:11362 H\nSR FEC:22000 2/3\n",
                sharedText().split("I am using")[0]);

        Intent list = clickAndNextActivity(sheet, R.id.channelsButton, ActivityChannelList.class);
        assertEquals("channelsBySatelliteId", list.getStringExtra("from"));
        // The satellite's fifth constructor argument is what the channel list receives as sateId.
        assertEquals("7", list.getStringExtra("sateId"));
    }

    @Test
    public void channelSheetShowsAzimuthElevationSharesAndOpensItsSatellites() {
        // Here the satellite is 37.52° west of the observer, giving 180 + atan(tan 37.52° / sin
        // 50.45°) = 180 + 44.88 = 224.88.
        FrequencyRange.instance.lowerBound = 50.45;
        FrequencyRange.instance.upperBound = 30.52;
        View tab = tab(1);
        insert(null, channel());
        Dialog sheet = openSheet(tab);
        assertEquals("224.88", text(sheet, R.id.azimuthView));
        assertEquals("22.29", text(sheet, R.id.elevationView));
        // The ninth constructor argument is shown as the channel frequency, while the fourth
        // appears as SR FEC in the share text.
        assertEquals("Channel Frequency 12015 H", text(sheet, R.id.channelFreqView));

        sheet.findViewById(R.id.detailsButton).performClick();
        assertEquals("Channel Name:DW English\nChannel Frequency:12015 H\nSatellite Name:Nilesat 201\n"
                + "Orbit Position:7.0°W\nSR FEC:27500 3/4\n", sharedText().split("I am using")[0]);

        Intent list = clickAndNextActivity(sheet, R.id.channelsButton, ActivitySatelliteList.class);
        assertEquals("satelliteByChannelsId", list.getStringExtra("from"));
        assertEquals("DW English", list.getStringExtra("fromTitle"));
        // chanId comes from the seventh constructor argument.
        assertEquals("3", list.getStringExtra("chanId"));
    }

    private static FavChannel channel() {
        return new FavChannel("DW English", "11034 V", "2", "27500 3/4", "7.0°W", "Nilesat 201", "3",
                "27500 5/6", "12015 H");
    }

    private View tab(int position) {
        ((ViewPager2) activity.findViewById(R.id.favPager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, and this
        // lookup relies on that id matching the position.
        View tab = activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
        // The message shows while a tab has no rows, so this waits for the empty tab's first load.
        StandIn.idleUntil(() -> tab.findViewById(R.id.textViewMessage).getVisibility() == View.VISIBLE);
        return tab;
    }

    private void insert(FavSatellite satellite, FavChannel channel) {
        try {
            // The insert runs off the main thread and get() blocks until it finishes, so the row
            // exists before the test waits for it. Any failure is rethrown as an AssertionError.
            Executors.newSingleThreadExecutor().submit(() -> {
                if (satellite != null) {
                    FavRepository.instance.dao.insertSatellites(satellite);
                } else {
                    FavRepository.instance.dao.insertChannels(channel);
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View row(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerViewFavSatellites);
        StandIn.idleUntil(() -> {
            // The list is measured and laid out by hand on every poll so that its child views
            // exist to be counted; one child means the single inserted favourite is shown.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() == 1;
        });
        assertEquals(View.GONE, tab.findViewById(R.id.textViewMessage).getVisibility());
        return list.getChildAt(0);
    }

    private static void removeLastAndSeeEmptyMessage(View tab) {
        row(tab).findViewById(R.id.buttonFavRemove).performClick();
        StandIn.idleUntil(() -> tab.findViewById(R.id.textViewMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recyclerViewFavSatellites)).getAdapter().getItemCount());
    }

    private static Dialog openSheet(View tab) {
        row(tab).performClick();
        ShadowLooper.idleMainLooper();
        // Relies on the row click making the sheet the newest dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Object root, int id) {
        View view = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private String sharedText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser intent, and the text sits in the wrapped intent's
        // EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private Intent clickAndNextActivity(Dialog sheet, int button, Class<?> screen) {
        sheet.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // Each sheet button dismisses the sheet as well as starting the next screen.
        assertFalse(sheet.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
