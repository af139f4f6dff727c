package app.satellite;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s_2;

import fav.FavChannel;
import fav.FavRepository;
import h2.p_2;
import network.ApiClient;
import network.ApiConfig;

import java.util.List;

import org.json.JSONObject;
import app.intrinsics.Preconditions;

/**
 * Building this view model starts the channels request at once. The response arrives later through
 * channelsLiveData.
 */
public final class SatelliteViewModel extends androidx.lifecycle.a_2 {
    public final p_2 requestQueue;
    public LiveData<JSONObject> channelsLiveData;
    public LiveData<List<FavChannel>> channelList;
    
    public SatelliteViewModel(Application application) {
        super(application);
        
        Preconditions.checkNotNullParameter(application, "application");
        Preconditions.checkNotNullParameter(application, "context");
        s_2<JSONObject> liveData;
        // Lazy singletons are created under their class lock so that concurrent callers never
        // build two. They are read after the lock is released.
        synchronized (ApiClient.class) {
            liveData = null;
            if (ApiClient.instance == null) {
                // The ApiClient is built from the Application, so it does not hold on to an
                // Activity.
                ApiClient.instance = new ApiClient(application, null);
            }
        }
        ApiClient apiClient = ApiClient.instance;
        Preconditions.checkNotNull(apiClient);
        this.requestQueue = apiClient.requestQueue;
        
        synchronized (ChannelRepository.class) {
            if (ChannelRepository.instance == null) {
                ChannelRepository.instance = new ChannelRepository();
            }
        }
        // channelsLiveData stays null only when ChannelRepository.instance is null at this point.
        if (ChannelRepository.instance != null) {
            Preconditions.checkNotNullParameter(requestQueue, "requestQueue");
            liveData = new s_2<>();
            synchronized (ApiConfig.class) {
                if (ApiConfig.instance == null) {
                    ApiConfig.instance = new ApiConfig();
                }
            }
            ApiConfig config = ApiConfig.instance;
            String url = config != null ? config.buildUrl("chan") : null;
            // Kind 0 and kind 1 share one liveData, so success posts the response and failure
            // posts an empty JSONObject to the same observers.
            RepoResponseListener responseListener = new RepoResponseListener(liveData, 0);
            RepoResponseListener errorListener = new RepoResponseListener(liveData, 1);
            requestQueue.a(new CountriesRequest(url, responseListener, errorListener));
        }
        this.channelsLiveData = liveData;
        
        Preconditions.checkNotNullParameter(application, "context");
        synchronized (FavRepository.class) {
            if (FavRepository.instance == null) {
                // Built with the Application, so the repository can outlive any single screen.
                FavRepository.instance = new FavRepository(application);
            }
        }
        FavRepository favRepository = FavRepository.instance;
        Preconditions.checkNotNull(favRepository);
        this.channelList = favRepository.channels;
    }
}
