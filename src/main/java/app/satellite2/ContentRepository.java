package app.satellite2;

import androidx.lifecycle.s_2;

import h2.p_2;

import java.util.ArrayList;

import network.ApiConfig;

import org.json.JSONObject;

import app.satellite.RepoResponseListener;

/**
 * Process-wide holder reached through instance. Callers create it lazily under the class lock.
 */
public final class ContentRepository {

    public static ContentRepository instance;

    public ContentRepository() {
        new ArrayList<>();
    }

    /**
     * Queues a request for the "cont" URL and returns at once. Listener codes 14 and 15 feed the
     * returned liveData later.
     */
    public final s_2<JSONObject> fetchContent(p_2 requestQueue) {
        s_2<JSONObject> liveData = new s_2<>();
        synchronized (ApiConfig.class) {
            if (ApiConfig.instance == null) {
                ApiConfig.instance = new ApiConfig();
            }
        }
        ApiConfig apiConfig = ApiConfig.instance;
        String url = apiConfig == null ? null : apiConfig.getUrl("cont");
        RepoResponseListener onResponse = new RepoResponseListener(liveData, 14);
        RepoResponseListener onError = new RepoResponseListener(liveData, 15);
        requestQueue.a(new ContentRequest(url, onResponse, onError));
        return liveData;
    }
}
