/*
 * Routes a view click to one of four actions chosen by kind, a code fixed by whichever constructor
 * built the listener; owner and payload hold that action's two objects, and onClick casts them
 * back. Kind 0, built by ChannelAdapter, adds a selected channel to the favorites repository or
 * else subscribes a Completable built from the channel and repository on the io scheduler. Kind 1
 * forwards the channel to a controller's listener, and kind 2 shares a text summary of the
 * channel. Kind 3 opens the satellite list for the channel held in an ObjectRef and finishes the
 * details activity.
 */
package app.favorites;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.common.AppHelper;
import app.intrinsics.Preconditions;
import app.ui.satellite.FavChannelsFragment;

import chansource.ConfigResponseListener;

import favorites.ChannelFavoritesController;

import io.reactivex.exceptions.Exceptions;

import fav.DbSingletonObserver;
import fav.FavChannel;
import fav.FavRepository;

import java.util.Objects;

import io.reactivex.plugins.RxJavaPlugins;

import refs.ObjectRef;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import rx.completable.CompletableObserveOn;
import rx.completable.SafeCompletableSubscribe;

import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivityChannelDetails;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Ranges from 0 to 3 and is set only by the constructors; the casts in onClick rely on it
     * matching the types stored in owner and payload.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DetailClickListener(ActivityChannelDetails activity, ObjectRef channelRef) {
        this.kind = 3;
        this.owner = activity;
        this.payload = channelRef;
    }

    public DetailClickListener(ChannelFavoritesController controller, FavChannel channel) {
        this.kind = 1;
        this.payload = controller;
        this.owner = channel;
    }

    public DetailClickListener(FavChannel channel, ChannelAdapter adapter) {
        this.kind = 0;
        this.owner = channel;
        this.payload = adapter;
    }

    public DetailClickListener(FavChannel channel, FavChannelsFragment fragment) {
        this.kind = 2;
        this.owner = channel;
        this.payload = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavChannel favChannel = (FavChannel) this.owner;
                ChannelAdapter adapter = (ChannelAdapter) this.payload;
                Preconditions.checkNotNullParameter(favChannel, "$beanFavChannel");
                Preconditions.checkNotNullParameter(adapter, "this$0");
                // selected is set in ChannelAdapter.onBindViewHolder and is true only when the row
                // matched a search entry.
                if (favChannel.selected) {
                    adapter.favoriteRepository.addChannel(favChannel);
                    return;
                }
                FavRepository repo = adapter.favoriteRepository;
                Objects.requireNonNull(repo);
                // Nothing runs until subscribe below; subscribeOn(Schedulers.io()) then moves the
                // work built from the channel and repository onto a background thread.
                Completable completion = new SafeCompletableSubscribe(new ConfigResponseListener(favChannel, repo)).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // Receives the completion or error, delivered on the main thread through
                // ObserveOnObserver.
                DbSingletonObserver observer = new DbSingletonObserver();
                // Runs on the io scheduler and delivers on the main thread; other failures are rethrown wrapped in a NullPointerException
                try {
                    completion.subscribe(new CompletableObserveOn.ObserveOnObserver(observer, mainThread));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // throwIfFatal rethrows fatal VM errors such as OutOfMemoryError at once; any
                    // other error goes first to the global RxJava error handler.
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                return;
            case 1:
                ChannelFavoritesController controller = (ChannelFavoritesController) this.payload;
                FavChannel favChannel2 = (FavChannel) this.owner;
                Preconditions.checkNotNullParameter(controller, "this$0");
                Preconditions.checkNotNullParameter(favChannel2, "$beanFavSatellites");
                controller.listener.onChannelClick(favChannel2);
                return;
            case 2:
                FavChannel favChannel3 = (FavChannel) this.owner;
                Fragment fragment = (FavChannelsFragment) this.payload;
                Preconditions.checkNotNullParameter(favChannel3, "$satellite");
                Preconditions.checkNotNullParameter(fragment, "this$0");
                // The shared text has five labelled lines, for example "Channel Name:X" followed
                // by frequency, satellite name, orbit position and "SR FEC:" with satSRFec; a null
                // field appears as the text null.
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Channel Name:" + favChannel3.channelName);
                sb2.append("\n");
                sb2.append("Channel Frequency:" + favChannel3.channelFreq);
                sb2.append("\n");
                sb2.append("Satellite Name:" + favChannel3.satName);
                sb2.append("\n");
                sb2.append("Orbit Position:" + favChannel3.satPosition);
                sb2.append("\n");
                sb2.append("SR FEC:");
                sb2.append(favChannel3.satSRFec);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AppHelper.shareApp(sb2.toString(), fragment.requireActivity());
                return;
            default:
                ActivityChannelDetails activity = (ActivityChannelDetails) this.owner;
                ObjectRef ref = (ObjectRef) this.payload;
                Preconditions.checkNotNullParameter(activity, "this$0");
                Preconditions.checkNotNullParameter(ref, "$satellite");
                // The satellite list receives "from" to know its caller, the channel name as
                // "fromTitle" and the channel id under "chanId".
                Intent intent = new Intent(activity, ActivitySatelliteList.class);
                intent.putExtra("from", "satelliteByChannelsId");
                intent.putExtra("fromTitle", ((FavChannel) ref.value).channelName);
                Log.i(activity.tag, Preconditions.stringPlus("showSheetChannelDetails:channelId ", ((FavChannel) ref.value).channelId));
                intent.putExtra("chanId", ((FavChannel) ref.value).channelId);
                // When not opened from home, the intent is handed to
                // InterstitialAds.showInterstitial together with the ad manager's status number;
                // from home it is started directly.
                if (!activity.fromHome) {
                    Number number = AdManager.getInstance().interstitialStatusShow;
                    Preconditions.checkNotNullExpressionValue(number, "getInstance().interstitialStatusShow");
                    InterstitialAds.showInterstitial(activity, intent, number.intValue());
                } else {
                    activity.startActivity(intent);
                }
                // finish is called on both branches, so this details screen is closed once the
                // next screen is requested.
                activity.finish();
                return;
        }
    }
}
