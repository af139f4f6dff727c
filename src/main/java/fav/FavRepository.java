/*
 * Entry point to the favourites database: it opens the Room database, keeps the DAO, and exposes
 * the DAO's two live lists. Each add wraps a task, which is given this repository, in a
 * Completable that runs on the io scheduler. The result goes to a logging observer on the main
 * thread, so the call returns at once and callers see the outcome only through the LiveData
 * fields.
 */
package fav;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.AddSatelliteTask;
import androidx.room.Room;
import app.data.MultiTask;
import app.intrinsics.Preconditions;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rx.completable.SafeCompletableSubscribe;
import rx.completable.CompletableObserveOn;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import satellite.frequency.finderpro.tvradioapp.comptech.fav.db.FavDbRoom;

public final class FavRepository {
    public final FavDao dao;
    public final LiveData<List<FavSatellite>> satellites;
    public final LiveData<List<FavChannel>> channels;

    /**
     * Every construction builds a new database instance; the two LiveData queries are created once
     * here and shared by all of their observers.
     */
    public FavRepository(Context context) {
        FavDbRoom db = Room.databaseBuilder(context,
                FavDbRoom.class, "FavRoomDb").build();
        this.dao = db.favDao();
        this.satellites = this.dao.getSatellites();
        this.channels = this.dao.getChannels();
    }

    /**
     * A null satellite fails before any scheduling happens; subscribing starts the work at once,
     * and any later failure is only logged.
     */
    public final void addSatellite(final FavSatellite satellite) {
        Preconditions.checkNotNullExpressionValue(satellite, "satellite");
        Completable run = new SafeCompletableSubscribe(new AddSatelliteTask(satellite, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        run.subscribe(new DbSingletonObserver());
    }

    /**
     * No null check here; unlike addSatellite, delivery on the main thread is wired by hand
     * through an ObserveOnObserver.
     */
    public final void addChannel(final FavChannel channel) {
        MultiTask task = new MultiTask(channel, this);
        Completable run = new SafeCompletableSubscribe(task).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        DbSingletonObserver observer = new DbSingletonObserver();
        // Deliver results on the main thread; non-NPE failures are rethrown wrapped in a NullPointerException
        try {
            run.subscribe(new CompletableObserveOn.ObserveOnObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown as they are; all others go to
            // the global RxJava error handler first.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public static FavRepository instance;
}
