/*
 * Android ViewModel for the satellite list that, while it is constructed, sets up shared
 * singletons and sends the first network loads. It takes the favourites LiveData from
 * FavRepository and uses the RequestQueue held by ApiClient. It then queues the all-satellites
 * request, whose result is exposed as satelliteData, and asks ContentRepository for content. The
 * three per-id methods later reuse the same queue for requests made on demand, and each returns a
 * new LiveData.
 */
package app.satellite2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import fav.FavRepository;
import fav.FavSatellite;

import network.ApiClient;
import network.ApiConfig;

import app.satellite.RepoResponseListener;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class SatelliteViewModel extends AndroidViewModel {

    public final RequestQueue requestQueue;

    /**
     * The constructor replaces this empty initial value with the repository's favourites LiveData,
     * so it should be read only after construction.
     */
    public LiveData<List<FavSatellite>> satelliteList = new MutableLiveData<>();

    /**
     * Set once in the constructor to the liveData of the all-satellites request, and empty until
     * that response arrives.
     */
    public LiveData<JSONObject> satelliteData;

    public SatelliteViewModel(Application application) {
        super(application);
        // FavRepository is built from the Application rather than an Activity, so the singleton
        // does not keep any screen alive.
        synchronized (FavRepository.class) {
            if (FavRepository.instance == null) {
                FavRepository.instance = new FavRepository(application);
            }
        }
        FavRepository favRepository = FavRepository.instance;
        Objects.requireNonNull(favRepository);
        this.satelliteList = favRepository.satellites;
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(application, null);
            }
        }
        ApiClient apiClient = ApiClient.instance;
        Objects.requireNonNull(apiClient);
        // Every request from this ViewModel goes through this one queue, including those
        // ContentRepository builds for the per-id methods.
        this.requestQueue = apiClient.requestQueue;
        synchronized (ContentRepository.class) {
            if (ContentRepository.instance == null) {
                ContentRepository.instance = new ContentRepository();
            }
        }
        Objects.requireNonNull(ContentRepository.instance);
        MutableLiveData<JSONObject> liveData = new MutableLiveData<>();
        Log.i("RepoSatellite", "requestAllSatellites: ");
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        ApiConfig apiConfig = ApiConfig.instance;
        String url = apiConfig != null ? apiConfig.getUrl("sate") : null;
        RepoResponseListener onResponse = new RepoResponseListener(liveData, 8);
        RepoResponseListener onError = new RepoResponseListener(liveData, 9);
        Request<JSONObject> request = new SatelliteRequest(url, onResponse, onError);
        // 10 s timeout, one retry
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        this.requestQueue.add(request);
        this.satelliteData = liveData;
        synchronized (ContentRepository.class) {
            if (ContentRepository.instance == null) {
                ContentRepository.instance = new ContentRepository();
            }
        }
        ContentRepository contentRepository = ContentRepository.instance;
        Objects.requireNonNull(contentRepository);
        contentRepository.fetchContent(this.requestQueue);
    }

    /**
     * Queues the request for the satellites of one country. Each call makes a new request and a
     * new liveData. The constructor has already created ContentRepository.instance.
     */
    public final LiveData<JSONObject> satellitesByCountryId(String countryId) {
        return ContentRepository.instance.fetchSatellitesByCountryId(this.requestQueue, countryId);
    }

    public final LiveData<JSONObject> satellitesByChannelId(String channelId) {
        return ContentRepository.instance.fetchSatellitesByChannelId(this.requestQueue, channelId);
    }

    /**
     * Calling this twice with the same id sends two requests and returns two separate LiveData
     * objects.
     */
    public final LiveData<JSONObject> satellitesByContinentId(String continentId) {
        return ContentRepository.instance.fetchSatellitesByContinentId(this.requestQueue, continentId);
    }
}
