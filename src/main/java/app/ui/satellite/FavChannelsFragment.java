/*
 * Shows the user's favourite channels in a vertical list and opens a bottom sheet with channel and
 * satellite details when one is tapped. onCreateView inflates the layout, requires the list and
 * message views, builds a ChannelFavoritesController over the shared FavRepository, and observes
 * the view model's channel LiveData with a ConfigResponseListener tied to the view lifecycle, so
 * observation ends with the view. The tap handler turns the text orbital position into signed
 * degrees, pairs it with the shared FrequencyRange bounds in a LinkBudget to show azimuth and
 * elevation, and wires a details button and a button that opens the satellite list for that
 * channel.
 */
package app.ui.satellite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Bounds;
import app.intrinsics.Preconditions;
import app.res.ViewFinder;

import app.favorites.DetailClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fav.FavChannel;
import fav.FavRepository;

import favorites.ChannelFavoritesController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import listeners.ConfigResponseListener;

import app.ui.FrequencyRange;

import satellite.data.Satellite;
import satellite.frequency.finderpro.tvradioapp.comptech.R;

import kotlin.text.StringsKt;

import viewmodel.FavViewModel;

import views.ChannelDetailsBinding;
import views.FragmentFavBinding;
import views.LinkBudget;

public final class FavChannelsFragment extends Fragment {
    /**
     * Only cleared in onDestroyView(). Nothing in this class adds to it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    /**
     * Tag for the Log.i calls in the tap handler; SatelliteClickHandler also reads it when logging
     * a channel id.
     */
    public final String logTag;

    public FavChannelsFragment() {
        this.logTag = "FragmentFavChannels";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the id of the view being looked up at each step, so the exception at the end names
        // the first required child that was not found.
        int missingId;
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked. Views come from getLayoutInflater(), or from
        // onGetLayoutInflater(null) when that is null.
        LayoutInflater layoutInflater = this.getLayoutInflater();
        if(layoutInflater == null) {
            layoutInflater = this.onGetLayoutInflater(null);
        }

        // Inflated with no parent and not attached; the root is later cast to FrameLayout for the
        // binding, so the layout's root element must be a FrameLayout or a ClassCastException
        // follows.
        View rootView = layoutInflater.inflate(R.layout.fragment_fav_channels, null, false);
        missingId = R.id.recyclerViewFavSatellites;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerViewFavSatellites);
        if(recyclerView != null) {
            missingId = R.id.textViewMessage;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.textViewMessage);
            if(textView != null) {
                // The trailing 0 is passed straight to FragmentFavBinding; FavSatellitesFragment
                // passes 1 to the same constructor.
                FragmentFavBinding favBinding = new FragmentFavBinding(((FrameLayout)rootView), recyclerView, textView, 0);
                // Scoped to this fragment, so the view model outlives configuration changes but is
                // a separate instance from the one FavSatellitesFragment gets.
                ViewModel model = new ViewModelProvider(this).get(FavViewModel.class);
                Preconditions.checkNotNullExpressionValue(model, "ViewModelProvider(this)[ViewModelFav::class.java]");
                FavViewModel viewModel = (FavViewModel)model;
                FragmentActivity activity = this.requireActivity();
                // The adapter is constructed with this list while it is still empty; nothing in
                // this method adds to it.
                ArrayList<FavChannel> list = new ArrayList<FavChannel>();
                Context context = this.requireContext();
                // Creates the process-wide FavRepository on first use under the class lock, so two
                // callers racing through this block create it only once; it keeps whichever
                // context first created it.
                synchronized(FavRepository.class) {
                    if(FavRepository.instance == null) {
                        FavRepository.instance = new FavRepository(context);
                    }
                }

                FavRepository repository = FavRepository.instance;
                Preconditions.checkNotNull(repository);
                ChannelFavoritesController.ChannelClickListener clickListener = new ChannelFavoritesController.ChannelClickListener() {
                    @Override
                    public void onChannelClick(FavChannel satellite) {
                        Satellite satelliteInfo;
                        Bounds bounds;
                        Class<FrequencyRange> frequencyRangeClass;
                        Objects.requireNonNull(FavChannelsFragment.this);
                        Context context = FavChannelsFragment.this.requireContext();
                        // A new dialog and binding are built on every tap, so opening a second
                        // channel does not reuse the previous sheet.
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        ChannelDetailsBinding binding = ChannelDetailsBinding.inflate(LayoutInflater.from(FavChannelsFragment.this.requireContext()), null, false);
                        binding.channelNameView.setText(satellite.channelName);
                        binding.channelFreqView.setText(Preconditions.stringPlus("Channel Frequency ", satellite.channelFreq));
                        binding.satNameView.setText(satellite.satName);
                        binding.satPositionView.setText(satellite.satPosition);
                        binding.satFreqView.setText(satellite.satFreq);
                        binding.satSRFecView.setText(satellite.satSRFec);
                        String satPosition = satellite.satPosition;
                        Preconditions.checkNotNull(satPosition);
                        // Example: "19.2°E" yields "19.2", which parses as 19.2; a west position
                        // is negative, "7.0°W" gives -7.0. A non-numeric first piece throws
                        // NumberFormatException, and no dialog appears.
                        double satPositionDouble = Double.parseDouble(StringsKt.split(satPosition, new String[]{"°"}, false, 0).get(0));
                        // Only the final character is tested: a position ending in "W" is negated,
                        // and any other ending, such as "E", leaves the value positive.
                        if (satPosition.endsWith("W")) {
                            satPositionDouble = -satPositionDouble;
                        }
                        Log.i(FavChannelsFragment.this.logTag, Preconditions.stringPlus("showSheetSatelliteDetails: ", satPositionDouble));
                        frequencyRangeClass = FrequencyRange.class;
                        satelliteInfo = new Satellite(satellite.satName, satPositionDouble);
                        // FrequencyRange is another lazily created singleton; the same guarded
                        // creation runs before each bound is read, so both reads come from an
                        // existing instance.
                        synchronized (frequencyRangeClass) {
                            if (FrequencyRange.instance == null) {
                                FrequencyRange.instance = new FrequencyRange();
                            }
                        }
                        FrequencyRange range = FrequencyRange.instance;
                        Preconditions.checkNotNull(range);
                        Double lowerBound = range.lowerBound;
                        synchronized (frequencyRangeClass) {
                            if (FrequencyRange.instance == null) {
                                FrequencyRange.instance = new FrequencyRange();
                            }
                        }
                        range = FrequencyRange.instance;
                        Preconditions.checkNotNull(range);
                        bounds = new Bounds(lowerBound, range.upperBound);
                        // azimuth() and elevation() are each called twice below, once for the log
                        // and once for the text view, so they are computed twice per tap.
                        LinkBudget linkBudget = new LinkBudget(satelliteInfo, bounds);
                        Log.i(FavChannelsFragment.this.logTag, Preconditions.stringPlus("showSheetSatelliteDetails:elevation ", linkBudget.elevation()));
                        Log.i(FavChannelsFragment.this.logTag, Preconditions.stringPlus("showSheetSatelliteDetails:azimut ", linkBudget.azimuth()));
                        binding.azimuthView.setText(String.valueOf(linkBudget.azimuth()));
                        binding.elevationView.setText(String.valueOf(linkBudget.elevation()));
                        // The channels button uses SatelliteClickHandler's channel branch, which
                        // starts the satellite list for this channel id and then dismisses this
                        // dialog.
                        binding.detailsButton.setOnClickListener(new DetailClickListener(satellite, FavChannelsFragment.this));
                        binding.channelsButton.setOnClickListener(new SatelliteClickHandler(FavChannelsFragment.this, satellite, dialog));
                        dialog.setContentView(binding.root);
                        // The window must exist before its background is set; ColorDrawable(0) is
                        // fully transparent, so only the sheet layout's own background is drawn.
                        Window window = dialog.getWindow();
                        Preconditions.checkNotNull(window);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                };
                ChannelFavoritesController adapter = new ChannelFavoritesController(activity, list, repository, clickListener);
                favBinding.recyclerView.setAdapter(adapter);
                // 0x1 is vertical orientation; false keeps the list in normal, non-reversed order.
                favBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0x1, false));
                LiveData channels = viewModel.channelsLiveData;
                LifecycleOwner owner = this.getViewLifecycleOwner();
                // observe needs an owner. A null getViewLifecycleOwner() fails here with an explicit
                // message instead of later.
                if(owner == null) {
                    // Unreachable in normal use, because onCreateView runs while the view
                    // lifecycle is being set up; it only guards a null owner.
                    throw new IllegalStateException("Can\'t access the Fragment View\'s LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }

                // The observer receives both the adapter and the binding, so each LiveData
                // emission can reach the list and the message view.
                ConfigResponseListener observer = new ConfigResponseListener(adapter, favBinding);
                channels.observe(owner, observer);
                // The binding root is the rootView inflated above, so the caller gets the view
                // whose children were just checked.
                return favBinding.root;
            }
        }

        // Reached only when one of the two required children is absent; getResourceName turns
        // missingId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }

    @Override
    public void onDestroyView() {
        // The superclass call runs first, then the cache is emptied, so no view from the destroyed
        // layout stays referenced through this map.
        super.onDestroyView();
        Map<Integer, View> cache = this.viewCache;
        cache.clear();
    }
}
