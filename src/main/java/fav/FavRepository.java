package fav;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.AddSatelliteTask;
import app.data.DatabaseFactory;
import app.data.MultiTask;
import app.intrinsics.Preconditions;

import rx.Observable;
import rx.Scheduler;
import rx.android.Schedulers;
import rx.completable.ActionCompletable;
import rx.completable.CompletableObserveOn;
import rx.exceptions.FatalErrors;
import rx.plugins.ErrorHandler;
import rx.schedulers.IoSchedulers;

import java.util.List;

import satellite.frequency.finderpro.tvradioapp.comptech.fav.db.FavDbRoom;

public final class FavRepository {
    public final FavDao dao;
    public final LiveData<List<FavSatellite>> satellites;
    public final LiveData<List<FavChannel>> channels;

    /**
     * Builds the database named "FavRoomDb". Both LiveData lists are created once here and shared
     * by every observer.
     */
    public FavRepository(Context context) {
        FavDbRoom db = (FavDbRoom) DatabaseFactory.builder(context,
                FavDbRoom.class, "FavRoomDb").build();
        this.dao = db.favDao();
        this.satellites = this.dao.getSatellites();
        this.channels = this.dao.getChannels();
    }

    /**
     * The insert runs on the IO scheduler because the DAO rejects main-thread calls. Completion is
     * delivered on the main thread.
     */
    public final void addSatellite(final FavSatellite satellite) {
        Preconditions.checkNotNullExpressionValue(satellite, "satellite");
        Observable run = new ActionCompletable(new AddSatelliteTask(satellite, this))
                .subscribeOn(IoSchedulers.IO).observeOn(Schedulers.mainThread());
        run.subscribe(new DbSingletonObserver());
    }

    public final void addChannel(final FavChannel channel) {
        MultiTask task = new MultiTask(channel, this);
        Observable run = new ActionCompletable(task).subscribeOn(IoSchedulers.IO);
        Scheduler mainThread = Schedulers.mainThread();
        DbSingletonObserver observer = new DbSingletonObserver();
        // Deliver results on the main thread; non-NPE failures are rethrown wrapped in a NullPointerException
        try {
            run.subscribe(new CompletableObserveOn.ObserveOnObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ErrorHandler.handle(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public static FavRepository instance;
}
