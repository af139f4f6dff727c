/*
 * Wraps one favourite-satellite insert as the body of a Completable. Subscribing logs the
 * satellite, writes it through the repository's DAO and then completes.
 */
package satsource;

import android.util.Log;

import fav.FavRepository;
import fav.FavSatellite;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Adds a favourite satellite; run on the io scheduler because the DAO rejects main-thread writes.
 */
public final class FavoriteSatelliteSource implements CompletableOnSubscribe {
    public final FavSatellite satellite;
    public final FavRepository repository;

    public FavoriteSatelliteSource(FavSatellite satellite, FavRepository repository) {
        this.satellite = satellite;
        this.repository = repository;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Log.i("DbSingleton", "addFavSatellite: " + satellite);
        // If the insert throws, onComplete is never reached; a Completable built with create
        // passes that exception on as onError.
        repository.dao.insertSatellites(satellite);
        emitter.onComplete();
    }
}
