/*
 * A view model that, while it is built, makes sure the ApiClient, ChannelRepository, ApiConfig and
 * FavRepository singletons exist, creating each under a lock on its class if absent. The
 * constructor also queues one channel request for the "chan" URL, and its JSON result, or an empty
 * object on failure, arrives in channelsLiveData. channelList exposes the favourites LiveData held
 * by FavRepository. Later lookups by satellite or country go through ChannelRepository.instance
 * with the same request queue.
 */
package app.satellite;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fav.FavChannel;
import fav.FavRepository;
import com.android.volley.RequestQueue;
import network.ApiClient;
import network.ApiConfig;

import java.util.List;

import org.json.JSONObject;
import app.intrinsics.Preconditions;

public final class SatelliteViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Taken from the shared ApiClient, so every request from this view model goes into that one
     * queue.
     */
    public final RequestQueue requestQueue;
    public LiveData<JSONObject> channelsLiveData;
    public LiveData<List<FavChannel>> channelList;
    
    public SatelliteViewModel(Application application) {
        super(application);
        
        Preconditions.checkNotNullParameter(application, "application");
        Preconditions.checkNotNullParameter(application, "context");
        MutableLiveData<JSONObject> liveData;
        // Checking and creating under the class lock stops two view models built at the same time
        // from each making a client.
        synchronized (ApiClient.class) {
            // channelsLiveData stays null only if ChannelRepository.instance is still null at the
            // check below; otherwise it gets the new LiveData.
            liveData = null;
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(application, null);
            }
        }
        // Read after the lock is released; it points to the client created above or to one made
        // earlier.
        ApiClient apiClient = ApiClient.instance;
        Preconditions.checkNotNull(apiClient);
        this.requestQueue = apiClient.requestQueue;
        
        synchronized (ChannelRepository.class) {
            if (ChannelRepository.instance == null) {
                ChannelRepository.instance = new ChannelRepository();
            }
        }
        if (ChannelRepository.instance != null) {
            Preconditions.checkNotNullParameter(requestQueue, "requestQueue");
            liveData = new MutableLiveData<>();
            synchronized (ApiConfig.class) {
                if (ApiConfig.instance == null) {
                    ApiConfig.instance = new ApiConfig();
                }
            }
            ApiConfig config = ApiConfig.instance;
            // The URL comes from getUrl with the key "chan"; with no config it would be passed to
            // the request as null.
            String url = config != null ? config.getUrl("chan") : null;
            // Kinds 0 and 1 share this liveData: success posts the response into it and an error
            // posts an empty JSONObject.
            RepoResponseListener responseListener = new RepoResponseListener(liveData, 0);
            RepoResponseListener errorListener = new RepoResponseListener(liveData, 1);
            // The request is queued during construction, so the result may arrive before anything
            // observes channelsLiveData; LiveData keeps the latest value and hands it to observers
            // that attach later.
            requestQueue.add(new CountriesRequest(url, responseListener, errorListener));
        }
        this.channelsLiveData = liveData;
        
        Preconditions.checkNotNullParameter(application, "context");
        synchronized (FavRepository.class) {
            if (FavRepository.instance == null) {
                FavRepository.instance = new FavRepository(application);
            }
        }
        FavRepository favRepository = FavRepository.instance;
        Preconditions.checkNotNull(favRepository);
        // The same LiveData object that FavRepository.instance holds, so every holder of that
        // repository sees the same favourites.
        this.channelList = favRepository.channels;
    }

    /**
     * Queues the request for the channels of one satellite. Each call makes a new request and a
     * new liveData. The constructor has already created ChannelRepository.instance.
     */
    public final LiveData<JSONObject> channelsBySatelliteId(String satelliteId) {
        return ChannelRepository.instance.fetchChannelsBySatelliteId(requestQueue, satelliteId);
    }

    /**
     * Like channelsBySatelliteId, this queues a new request on this view model's queue on each
     * call and returns its own LiveData.
     */
    public final LiveData<JSONObject> channelsByCountryId(String countryId) {
        return ChannelRepository.instance.fetchChannelsByCountryId(requestQueue, countryId);
    }
}
