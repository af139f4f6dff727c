/*
 * Writes one favourite channel through the repository's DAO inside a Completable: it logs the
 * channel, inserts it, then signals completion.
 */
package chansource;

import android.util.Log;

import fav.FavChannel;
import fav.FavRepository;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Adds a favourite channel; run on the io scheduler because the DAO rejects main-thread writes.
 */
public final class ConfigResponseListener implements CompletableOnSubscribe {
    public final FavChannel channel;
    public final FavRepository repository;

    public ConfigResponseListener(FavChannel channel, FavRepository repository) {
        this.channel = channel;
        this.repository = repository;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Log.i("DbSingleton", "addFavChannel: " + channel);
        repository.dao.insertChannels(channel);
        // Completion is signalled only after the insert returns; if insertChannels throws,
        // RxJava's Completable.create passes the exception to onError instead.
        emitter.onComplete();
    }
}
