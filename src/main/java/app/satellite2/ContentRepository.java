/*
 * Builds Volley JSON requests against URLs taken from the shared ApiConfig and returns a new
 * MutableLiveData for each call, which RepoResponseListener fills from the response or error
 * callback. Each method first creates ApiConfig.instance if needed, under a lock on its class,
 * before reading it. It then adds one request to the caller's queue and returns at once, and the
 * LiveData stays empty until Volley delivers.
 */
package app.satellite2;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;

import java.util.ArrayList;

import network.ApiConfig;

import org.json.JSONObject;

import app.satellite.RepoResponseListener;

public final class ContentRepository {

    /**
     * Shared instance that this class never creates itself; callers create it lazily under a lock
     * on this class.
     */
    public static ContentRepository instance;

    public ContentRepository() {
        new ArrayList<>();
    }

    public final MutableLiveData<JSONObject> fetchContent(RequestQueue requestQueue) {
        MutableLiveData<JSONObject> liveData = new MutableLiveData<>();
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        ApiConfig apiConfig = ApiConfig.instance;
        String url = apiConfig == null ? null : apiConfig.getUrl("cont");
        // The success and error listeners write to the same liveData and differ only in their
        // code, 14 or 15.
        RepoResponseListener onResponse = new RepoResponseListener(liveData, 14);
        RepoResponseListener onError = new RepoResponseListener(liveData, 15);
        requestQueue.add(new ContentRequest(url, onResponse, onError));
        return liveData;
    }

    /**
     * The satellites of one country, channel or continent, in the same way as fetchContent: one
     * request per call, listener codes 12 and 13, 16 and 17, 10 and 11.
     */
    public final MutableLiveData<JSONObject> fetchSatellitesByCountryId(RequestQueue requestQueue, String countryId) {
        return fetchById(requestQueue, "satebcoun", countryId, 12);
    }

    public final MutableLiveData<JSONObject> fetchSatellitesByChannelId(RequestQueue requestQueue, String channelId) {
        return fetchById(requestQueue, "satebchan", channelId, 16);
    }

    public final MutableLiveData<JSONObject> fetchSatellitesByContinentId(RequestQueue requestQueue, String continentId) {
        return fetchById(requestQueue, "satebconti", continentId, 10);
    }

    /**
     * The error listener's code is always kind + 1, so public callers pass only the success code;
     * for example 12 gives listeners 12 and 13.
     */
    private static MutableLiveData<JSONObject> fetchById(RequestQueue requestQueue, String key, String id, int kind) {
        MutableLiveData<JSONObject> liveData = new MutableLiveData<>();
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        String url = ApiConfig.instance.getUrl(key, id);
        requestQueue.add(new SatelliteRequest(url, new RepoResponseListener(liveData, kind), new RepoResponseListener(liveData, kind + 1)));
        return liveData;
    }
}
