/*
 * fetch builds the URL from ApiConfig with a query key and an id, queues a CountriesRequest whose
 * success and error listeners share one MutableLiveData, and returns that liveData. The two public
 * methods differ only in key and listener codes.
 */
package app.satellite;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;

import network.ApiConfig;

import org.json.JSONObject;

/**
 * Process-wide holder of the channel queries by id. Callers create it lazily under the class lock.
 * Each call queues one request and returns at once; the answer, or an empty JSONObject on failure,
 * arrives later in the returned liveData.
 */
public final class ChannelRepository {

    public static ChannelRepository instance;

    // Listener codes 2 and 3
    public final MutableLiveData<JSONObject> fetchChannelsBySatelliteId(RequestQueue requestQueue, String satelliteId) {
        return fetch(requestQueue, "chanbsate", satelliteId, 2);
    }

    // Listener codes 4 and 5
    public final MutableLiveData<JSONObject> fetchChannelsByCountryId(RequestQueue requestQueue, String countryId) {
        return fetch(requestQueue, "chanbcoun", countryId, 4);
    }

    /**
     * kind is the success code and kind + 1 the error code: a satellite query passes 2, so its
     * listeners get 2 and 3.
     */
    private static MutableLiveData<JSONObject> fetch(RequestQueue requestQueue, String key, String id, int kind) {
        // A new liveData for every call, so observers of one query never see another query's
        // answer.
        MutableLiveData<JSONObject> liveData = new MutableLiveData<>();
        // ApiConfig.instance is created here on first use, under the ApiConfig class lock, so
        // concurrent first calls still create one.
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        String url = ApiConfig.instance.getUrl(key, id);
        requestQueue.add(new CountriesRequest(url, new RepoResponseListener(liveData, kind), new RepoResponseListener(liveData, kind + 1)));
        return liveData;
    }
}
