/*
 * Queues one request for the country list when the view model is built, and exposes its result or
 * its error through countries. The shared ApiClient, InstanceHolder and ApiConfig are created
 * lazily under their class locks before the URL for key "coun" is built.
 */
package app.handlers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

import network.ApiClient;
import network.ApiConfig;

import app.satellite.RepoResponseListener;

public final class CountriesViewModel extends AndroidViewModel {
    public final LiveData<JSONObject> countries;

    public CountriesViewModel(Application application) {
        super(application);

        // Holding the class lock makes the check and the creation one step, so concurrent
        // constructors share one instance.
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(application, null);
            }
        }
        ApiClient apiClient = ApiClient.instance;
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
        }
        RequestQueue requestQueue = apiClient.requestQueue;
        MutableLiveData<JSONObject> liveData = new MutableLiveData<>();
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        ApiConfig apiConfig = ApiConfig.instance;
        String url = apiConfig != null ? apiConfig.getUrl("coun") : null;
        // The response and the error are both delivered into liveData
        RepoResponseListener listener = new RepoResponseListener(liveData, 6);
        // Volley's request constructor takes the success listener before the error listener, so
        // the listener built with 6 gets responses and the one with 7 gets errors.
        RepoResponseListener errorListener = new RepoResponseListener(liveData, 7);

        requestQueue.add(new HeaderJsonRequest(url, listener, errorListener));

        this.countries = liveData;
    }
}
