/*
 * A Completable source that deletes one FavSatellite through the repository's dao when it is
 * subscribed, then signals completion; every new subscription deletes again.
 */
package app.data;

import android.util.Log;

import fav.FavRepository;
import fav.FavSatellite;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Removes a favourite satellite; FavRepository.addSatellite runs it on the io scheduler. Matches on
 * the satellite's id only. If the delete throws, onComplete() is never reached.
 */
public final class AddSatelliteTask implements CompletableOnSubscribe {
    public final FavSatellite satellite;
    public final FavRepository repository;

    public AddSatelliteTask(FavSatellite satellite, FavRepository repository) {
        this.satellite = satellite;
        this.repository = repository;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Log.i("DbSingleton", "removeFavSatellite: " + satellite);
        // Runs synchronously on whichever thread subscribes, and completion is signalled only
        // after the delete returns.
        repository.dao.deleteSatellite(satellite);
        emitter.onComplete();
    }
}
