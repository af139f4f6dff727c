/*
 * Builds the satellite list screen from a view binding, a view model and an adapter, then connects
 * one data source to the adapter according to the launch intent. onCreate inflates the layout,
 * observes the saved favourites so rows can be marked, starts the refresh indicator and subscribes
 * the matching LiveData with a handler that holds the adapter. clearRows, showEmptyState and
 * showError let those handlers reset the rows and fill the shared empty view. onSatelliteSelected
 * passes a tapped row to the details screen through intent extras.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.satellite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.data.MultiTask;
import app.satellite2.ActivityClickHandler;
import app.satellite2.ContentRepository;
import app.satellite2.SatelliteViewModel;
import app.transport.runtime.ContinuationHandler;

import base.AppBaseActivity;

import databinding.ActivitySatelliteBinding;

import fav.FavRepository;
import fav.FavSatellite;

import satellite.adapter.SatelliteAdapter;
import satellite.frequency.finderpro.tvradioapp.comptech.R;
import satellite.frequency.finderpro.tvradioapp.comptech.sheet.ActivitySatelliteDetails;

/**
 * The satellite list. The "from" extra picks the satellites: those of a country
 * ("allSatellitesByCountryId" with "id"), those carrying a channel ("satelliteByChannelsId" with
 * "chanId"), or, without it, all of them, where the continents sheet narrows the list to one
 * continent.
 */
public class ActivitySatelliteList extends AppBaseActivity implements SatelliteAdapter.OnSatelliteSelectedListener {
    /**
     * Set first in onCreate; the static message methods reach the empty view through this field.
     */
    public ActivitySatelliteBinding binding;
    public ProgressDialog progressDialog;
    public BottomSheetDialog continentsDialog;
    public SatelliteViewModel viewModel;
    public SatelliteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySatelliteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.browse_loading));
        binding.backButton.setOnClickListener(new ActivityClickHandler(this, 0));
        binding.favButton.setOnClickListener(new ActivityClickHandler(this, 2));
        // The view model's constructor also creates FavRepository.instance.
        viewModel = new ViewModelProvider(this).get(SatelliteViewModel.class);
        // Reads FavRepository.instance only after the view model line above has run, so the shared
        // instance exists by the time the adapter gets it.
        adapter = new SatelliteAdapter(FavRepository.instance, this);
        // Orientation 1 is vertical, and the list is not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);
        // The saved favourites decide which rows show as marked.
        viewModel.satelliteList.observe(this, favourites -> {
            adapter.allSatellites = favourites;
            adapter.notifyDataSetChanged();
        });
        // The indicator shows while a list loads; each list loads once, so pulling is off.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setRefreshing(true);
        Intent intent = getIntent();
        // A missing extra gives null. The equals calls are made on the constant strings, so null
        // falls through to the all-satellites branch without throwing.
        String from = intent.getStringExtra("from");
        if ("allSatellitesByCountryId".equals(from)) {
            // The country id comes from the "id" extra; if that extra is missing, null is passed
            // on.
            viewModel.satellitesByCountryId(intent.getStringExtra("id")).observe(this, new ContinuationHandler(this, intent, adapter));
        } else if ("satelliteByChannelsId".equals(from)) {
            viewModel.satellitesByChannelId(intent.getStringExtra("chanId")).observe(this, new ContinuationHandler(this, intent, adapter));
        } else {
            // Only the all-satellites branch changes the title and shows the continents button;
            // the other two branches leave both as the layout defines them.
            binding.title.setText(R.string.browse_all_satellites);
            binding.continentsButton.setVisibility(View.VISIBLE);
            binding.continentsButton.setOnClickListener(v -> loadContinents());
            viewModel.satelliteData.observe(this, new MultiTask(this, adapter));
        }
    }

    /**
     * Requests the continents; the answer opens the continents sheet, whose choice reloads the list
     * with that continent's satellites.
     */
    public void loadContinents() {
        // Restarts the indicator, because a continent choice replaces the whole list.
        binding.swipeRefresh.setRefreshing(true);
        // Loads through the view model's request queue. This handler is given the view model
        // rather than the intent.
        ContentRepository.instance.fetchContent(viewModel.requestQueue).observe(this, new ContinuationHandler(this, viewModel, adapter));
    }

    /**
     * Empties the list before another one is loaded into it.
     */
    public void clearRows() {
        // Both adapter lists are emptied, so no filtered rows from the previous list remain
        // visible.
        adapter.satelliteList.clear();
        adapter.displayedSatellites.clear();
        adapter.notifyDataSetChanged();
        // Hides any message left by showEmptyState or showError, so the new load starts with a
        // clean view.
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onSatelliteSelected(FavSatellite satellite) {
        // Copies the five fields the details screen reads. No "fromHome" extra is set, so that
        // screen reads false.
        Intent intent = new Intent(this, ActivitySatelliteDetails.class);
        intent.putExtra("satName", satellite.satName);
        intent.putExtra("satPosition", satellite.satPosition);
        intent.putExtra("satFreq", satellite.satFreq);
        intent.putExtra("satSRFec", satellite.satSRFec);
        intent.putExtra("satId", satellite.satId);
        startActivity(intent);
    }

    /**
     * Shows the empty-list message. Bit 1 of defaults takes the default title, bit 2 the default
     * message.
     */
    public static void showEmptyState(ActivitySatelliteList activity, String title, String message, int defaults) {
        // For example, defaults 3 replaces both texts, 1 replaces only the title, and 0 keeps
        // whatever the caller passed.
        if ((defaults & 1) != 0) {
            title = activity.getString(R.string.browse_empty_satellites_title);
        }
        if ((defaults & 2) != 0) {
            message = activity.getString(R.string.browse_empty_message);
        }
        // Title and message share one TextView, one per line, so a later call overwrites the
        // earlier text.
        activity.binding.emptyView.setText(title + "\n" + message);
        activity.binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message for a list that failed or came back empty. Bit 1 of defaults takes the
     * default title, bit 2 the default message.
     */
    public static void showError(ActivitySatelliteList activity, String title, String message, int defaults) {
        // Uses the same bit rule as showEmptyState, but with the error strings.
        if ((defaults & 1) != 0) {
            title = activity.getString(R.string.browse_error_title);
        }
        if ((defaults & 2) != 0) {
            message = activity.getString(R.string.browse_error_message);
        }
        activity.binding.emptyView.setText(title + "\n" + message);
        activity.binding.emptyView.setVisibility(View.VISIBLE);
    }
}
