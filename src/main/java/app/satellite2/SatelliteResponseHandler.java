/*
 * Reacts to a continent picked on the satellite-list screen. It passes the ad manager's show
 * status to the interstitial helper, puts the continent name in the title, empties the list and
 * starts the refresh spinner. It then queues a per-continent request whose result lands in a new
 * MutableLiveData. That LiveData is observed with the activity as lifecycle owner, and MultiTask
 * receives it together with the adapter. The activity's binding and progressDialog must already be
 * set, because requireNonNull throws otherwise.
 */
package app.satellite2;


import androidx.lifecycle.MutableLiveData;

import app.ads.AdManager;
import app.ads.InterstitialAds;

import satellite.adapter.ContinentAdapter;
import satellite.adapter.SatelliteAdapter;

import databinding.ActivitySatelliteBinding;

import android.app.ProgressDialog;

import com.android.volley.RequestQueue;

import java.util.Objects;

import network.ApiConfig;

import app.data.MultiTask;

import app.satellite.RepoResponseListener;

import satellite.frequency.finderpro.tvradioapp.comptech.satellite.ActivitySatelliteList;

public final class SatelliteResponseHandler implements ContinentAdapter.OnContinentSelectedListener {

    public final ActivitySatelliteList activity;
    public final SatelliteViewModel viewModel;
    public final SatelliteAdapter adapter;

    public SatelliteResponseHandler(ActivitySatelliteList activity, SatelliteViewModel viewModel, SatelliteAdapter adapter) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    // Loads the satellites of the chosen continent and hands them to the list
    @Override
    public void onContinentSelected(String continentId, String continentName) {
        ActivitySatelliteList activity = this.activity;
        Number showStatus = AdManager.getInstance().interstitialStatusShow;
        int intValue = showStatus.intValue();
        InterstitialAds.showInterstitial(activity, null, intValue);
        ActivitySatelliteBinding binding = this.activity.binding;
        Objects.requireNonNull(binding);
        binding.title.setText(continentName);
        // The rows already shown are dropped, so the list holds the chosen continent's only.
        this.activity.clearRows();
        binding = this.activity.binding;
        Objects.requireNonNull(binding);
        // The spinner is switched on here, and nothing in this method switches it off, so it is
        // still showing when the method returns.
        binding.swipeRefresh.setRefreshing(true);
        ProgressDialog progressDialog = this.activity.progressDialog;
        Objects.requireNonNull(progressDialog);
        // The progress dialog is dismissed before the request goes out, which leaves the swipe
        // spinner as the loading indicator while the fetch runs.
        progressDialog.dismiss();
        SatelliteViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        synchronized (ContentRepository.class) {
            if (ContentRepository.instance == null) {
                ContentRepository.instance = new ContentRepository();
            }
        }
        Objects.requireNonNull(ContentRepository.instance);
        RequestQueue queue = viewModel.requestQueue;
        MutableLiveData liveData = new MutableLiveData();
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        // The id is appended without URL encoding, so an id of 3 gives a query ending in id=3.
        String url = ApiConfig.instance != null
                ? "https://api.example/mobile/satemobfrequency/index.php?action=gasatebconti&id=" + continentId : null;
        RepoResponseListener onResponse = new RepoResponseListener(liveData, 16);
        RepoResponseListener onError = new RepoResponseListener(liveData, 17);
        queue.add(new FrequencyRequest(url, onResponse, onError));
        ActivitySatelliteList owner = this.activity;
        // Each pick adds a new observer on a new liveData, so observers from earlier picks stay
        // attached until the activity is destroyed.
        liveData.observe(owner, new MultiTask(owner, adapter));
    }
}
