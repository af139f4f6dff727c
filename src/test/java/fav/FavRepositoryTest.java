/*
 * Checks satellite and channel favourites in FavRepository from insert to removal. observe()
 * records every emission of a LiveData and waits for the first, empty list, and add() runs a
 * database write on the io scheduler and delivers completion on the main thread. A second
 * addSatellite or addChannel with an entry already stored removes it, and the recorded emissions
 * show both lists empty again.
 */
package fav;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chansource.ConfigResponseListener;
import rx.completable.CompletableObserveOn;
import rx.completable.SafeCompletableSubscribe;
import satsource.FavoriteSatelliteSource;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FavRepositoryTest {

    @Test
    public void addedThenRemovedFavouritesShowInTheLiveData() {
        FavRepository repo = new FavRepository(RuntimeEnvironment.getApplication());
        List<List<?>> satellites = observe(repo.satellites);
        List<List<?>> channels = observe(repo.channels);
        FavSatellite sat = new FavSatellite("11362 H", "22000 2/3", "19.2°E", "Astra 1KR/1L/1M/1N", "1");
        FavChannel channel = new FavChannel("BBC One", "10847 V", "3", "23000 8/9", "28.2°E", "Astra 2E/2F/2G",
                "4", "23000 8/9", "10847 V");

        add(new FavoriteSatelliteSource(sat, repo));
        add(new ConfigResponseListener(channel, repo));
        // Both writes run on io, so the test idles until the latest emission of each list holds
        // one entry.
        StandIn.idleUntil(() -> last(satellites).size() == 1 && last(channels).size() == 1);
        FavSatellite storedSat = (FavSatellite) last(satellites).get(0);
        FavChannel storedChannel = (FavChannel) last(channels).get(0);
        // The entries read back equal the ones written.
        assertEquals(sat, storedSat);
        assertEquals(channel, storedChannel);

        // Adding an entry that is already a favourite removes it.
        repo.addSatellite(storedSat);
        repo.addChannel(storedChannel);
        StandIn.idleUntil(() -> last(satellites).isEmpty() && last(channels).isEmpty());
    }

    private static void add(CompletableOnSubscribe source) {
        // subscribeOn moves the write to io, and ObserveOnObserver hands completion to
        // DbSingletonObserver on the main thread.
        new SafeCompletableSubscribe(source).subscribeOn(Schedulers.io()).subscribe(
                new CompletableObserveOn.ObserveOnObserver(new DbSingletonObserver(), AndroidSchedulers.mainThread()));
    }

    private static <T> List<List<?>> observe(LiveData<List<T>> liveData) {
        List<List<?>> values = new ArrayList<>();
        liveData.observeForever(values::add);
        StandIn.idleUntil(() -> !values.isEmpty());
        // The first emission is the empty table.
        assertEquals(0, last(values).size());
        return values;
    }

    private static List<?> last(List<List<?>> values) {
        // The newest emission, since values is appended to in arrival order.
        return values.get(values.size() - 1);
    }
}
