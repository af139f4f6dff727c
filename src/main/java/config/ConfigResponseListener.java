/*
 * Copies four integer ad switches from the remote config's JSON answer onto the shared AdManager,
 * reading each with optInt and using the manager's current value as the fallback.
 */
package config;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import app.ads.AdManager;

/**
 * Reads the remote ad config into AdManager. A key the answer lacks keeps its current value.
 */
public final class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final AdManager adManager;
    public final Activity activity;

    public ConfigResponseListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("RemoteFirebaseConfig", "requestAdsStatus: " + response);
        AdManager adManager = this.adManager;
        // optInt also falls back when the value is present but cannot be read as a number; for
        // {"adsStatus": 1}, only adsStatus becomes 1 and the other three stay as they were.
        adManager.adsStatus = response.optInt("adsStatus", adManager.adsStatus);
        adManager.interstitialLoadStatus = response.optInt("interstitialLoadStatus", adManager.interstitialLoadStatus);
        adManager.interstitialStatusShow = response.optInt("interstitialStatusShow", adManager.interstitialStatusShow);
        adManager.bannerStatus = response.optInt("bannerStatus", adManager.bannerStatus);
    }
}
