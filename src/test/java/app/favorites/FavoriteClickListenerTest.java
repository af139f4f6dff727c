/*
 * Drives the favourite button on the first row of the satellite and channel list screens, and
 * checks that each click flips the row's icon and the matching LiveData in FavRepository. toggle()
 * clicks add and then remove, waiting each time for the list size to follow, and favButton() lays
 * the list out until a row exists before it reads the icon.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import fav.FavRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FavoriteClickListenerTest {
    @Before
    public void serve() {
        // Replaced before the activities are built, so both screens and the assertions share this
        // one empty repository.
        FavRepository.instance = new FavRepository(RuntimeEnvironment.getApplication());
        StandIn.start();
    }

    @Test
    public void listRowButtonsMarkAndUnmarkFavourites() {
        ActivitySatelliteList satellites = Robolectric.buildActivity(ActivitySatelliteList.class).setup().get();
        toggle(satellites.binding.recyclerView, FavRepository.instance.satellites);
        ActivityChannelList channels = Robolectric.buildActivity(ActivityChannelList.class).setup().get();
        toggle(channels.binding.recyclerView, FavRepository.instance.channels);
    }

    private static void toggle(RecyclerView list, LiveData<? extends List<?>> favourites) {
        favButton(list, R.drawable.card_add_favriout).performClick();
        // The test idles until the LiveData holds exactly one entry; getValue is null until the
        // first emission.
        StandIn.idleUntil(() -> favourites.getValue() != null && favourites.getValue().size() == 1);
        favButton(list, R.drawable.card_favriout).performClick();
        StandIn.idleUntil(() -> favourites.getValue().isEmpty());
        // Called only for its assertion that the row is back to the add icon.
        favButton(list, R.drawable.card_add_favriout);
    }

    private static View favButton(RecyclerView list, int icon) {
        StandIn.idleUntil(() -> {
            // RecyclerView creates rows only during layout, so measure and layout are repeated on
            // each idle pass until a child appears.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() > 0;
        });
        ImageView button = list.getChildAt(0).findViewById(R.id.itemFavourite);
        // The icon is identified by the resource id Robolectric records for the drawable.
        assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
        return button;
    }
}
