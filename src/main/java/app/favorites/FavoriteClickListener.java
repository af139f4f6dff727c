/*
 * Routes a view click to one of four actions chosen by kind, which is fixed by the constructor
 * used, with owner and payload cast back in onClick. Kind 0 passes a ChannelAdapter row's channel
 * to the adapter's OnItemClickListener. Kind 1 adds a satellite through a controller's repository.
 * Kind 2 adds a selected satellite held in an ObjectRef to SatelliteAdapter's repository, or else
 * subscribes a Completable built from it on the io scheduler. Kind 3 opens the channel list for a
 * satellite id and finishes the details activity.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.intrinsics.Preconditions;

import favorites.SatelliteFavoritesController;

import io.reactivex.exceptions.Exceptions;

import fav.DbSingletonObserver;
import fav.FavChannel;
import fav.FavRepository;
import fav.FavSatellite;

import java.util.Objects;

import io.reactivex.plugins.RxJavaPlugins;

import refs.ObjectRef;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import rx.completable.CompletableObserveOn;
import rx.completable.SafeCompletableSubscribe;

import satellite.adapter.SatelliteAdapter;
import satellite.frequency.finderpro.tvradioapp.comptech.channel.ActivityChannelList;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivitySatelliteDetails;

import satsource.FavoriteSatelliteSource;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Follows the same scheme as DetailClickListener's kind, but the numbers map to different
     * actions here; the casts in onClick rely on the constructor pairing.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The satellite is read from the ObjectRef at click time, so whatever ref.value holds then is
     * what gets acted on.
     */
    public FavoriteClickListener(ObjectRef satelliteRef, SatelliteAdapter adapter) {
        this.kind = 2;
        this.owner = satelliteRef;
        this.payload = adapter;
    }

    public FavoriteClickListener(ChannelAdapter adapter, FavChannel channel) {
        this.kind = 0;
        this.owner = adapter;
        this.payload = channel;
    }

    public FavoriteClickListener(ActivitySatelliteDetails activity, ObjectRef satelliteRef) {
        this.kind = 3;
        this.owner = activity;
        this.payload = satelliteRef;
    }

    public FavoriteClickListener(SatelliteFavoritesController controller, FavSatellite satellite) {
        this.kind = 1;
        this.owner = controller;
        this.payload = satellite;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChannelAdapter adapter = (ChannelAdapter) this.owner;
                FavChannel favChannel = (FavChannel) this.payload;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(favChannel, "$beanFavChannel");
                // ChannelAdapter uses this for whole-row taps; match, which may be a search entry,
                // is what reaches the listener.
                adapter.listener.onItemSelected(favChannel);
                return;
            case 1:
                SatelliteFavoritesController controller = (SatelliteFavoritesController) this.owner;
                FavSatellite bean = (FavSatellite) this.payload;
                Preconditions.checkNotNullParameter(controller, "this$0");
                Preconditions.checkNotNullParameter(bean, "$beanFavSatellites");
                // Adds the satellite unconditionally, without the selected check that kind 2
                // makes.
                controller.repository.addSatellite(bean);
                return;
            case 2:
                ObjectRef ref = (ObjectRef) this.owner;
                SatelliteAdapter adapter2 = (SatelliteAdapter) this.payload;
                Preconditions.checkNotNullParameter(ref, "$beanFavSatellites");
                Preconditions.checkNotNullParameter(adapter2, "this$0");
                FavSatellite bean2 = (FavSatellite) ref.value;
                // A selected satellite goes to addSatellite; an unselected one takes the
                // Completable path below.
                if (bean2.selected) {
                    adapter2.repository.addSatellite(bean2);
                    return;
                }
                FavRepository repo = adapter2.repository;
                Objects.requireNonNull(repo);
                // The work is deferred until subscribe, then runs on the io scheduler, and its
                // outcome is observed on the main thread by DbSingletonObserver.
                Completable completion = new SafeCompletableSubscribe(new FavoriteSatelliteSource(bean2, repo)).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                DbSingletonObserver observer = new DbSingletonObserver();
                // Runs on the io scheduler and delivers on the main thread; other failures are rethrown wrapped in a NullPointerException
                try {
                    completion.subscribe(new CompletableObserveOn.ObserveOnObserver(observer, mainThread));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // throwIfFatal rethrows fatal VM errors at once; any other error is reported
                    // to the global RxJava handler before being wrapped.
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                return;
            default:
                ActivitySatelliteDetails activity = (ActivitySatelliteDetails) this.owner;
                ObjectRef ref2 = (ObjectRef) this.payload;
                Preconditions.checkNotNullParameter(activity, "this$0");
                Preconditions.checkNotNullParameter(ref2, "$satellite");
                Intent intent = new Intent(activity, ActivityChannelList.class);
                intent.putExtra("from", "channelsBySatelliteId");
                // Only the satellite id is passed, under "sateId", with "from" set to
                // channelsBySatelliteId.
                intent.putExtra("sateId", ((FavSatellite) ref2.value).satId);
                if (!activity.fromHome) {
                    Number number = AdManager.getInstance().interstitialStatusShow;
                    Preconditions.checkNotNullExpressionValue(number, "getInstance().interstitialStatusShow");
                    InterstitialAds.showInterstitial(activity, intent, number.intValue());
                } else {
                    activity.startActivity(intent);
                }
                // finish runs on both branches, so this details screen closes once the channel
                // list is requested.
                activity.finish();
                return;
        }
    }
}
