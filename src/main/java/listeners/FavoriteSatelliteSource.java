/*
 * Chains two JSON requests. The first answer gives the device's IP, which goes into a second
 * lookup's URL, and that answer's coordinates are written into the shared FrequencyRange. If
 * either step fails, the range keeps its old values.
 */
package listeners;

import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.FrequencyRange;
import callbacks.RequestErrorListener;
import requests.UrlRequest;

/**
 * Receives the device's public IP ({"ip": "..."}), asks the position lookup for that IP and
 * stores its latitude and longitude in the shared FrequencyRange.
 */
public final class FavoriteSatelliteSource implements Response.Listener<JSONObject> {
    public static final String LOOKUP_URL = "https://ipapi.co/";

    public final FrequencyRange frequencyRange;
    public final RequestQueue requestQueue;

    public FavoriteSatelliteSource(FrequencyRange frequencyRange, RequestQueue requestQueue) {
        this.frequencyRange = frequencyRange;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing ip key reads as the empty string, so an absent or empty IP ends here without a
        // second request.
        String ip = response.optString("ip", "");
        Log.i("IpInfo", "ip: " + ip);
        if (ip.isEmpty()) {
            return;
        }
        // The lookup answers {"ip": ..., "latitude": 51.5, "longitude": -0.1, ...}
        requestQueue.add(new UrlRequest(LOOKUP_URL + ip + "/json/", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject position) {
                if (!position.has("latitude") || !position.has("longitude")) {
                    Log.e("IpInfo", "position: " + position);
                    return;
                }
                // Latitude goes into lowerBound and longitude into upperBound; a key that is
                // present but not numeric passes the has check, and optDouble then gives NaN.
                frequencyRange.lowerBound = position.optDouble("latitude");
                frequencyRange.upperBound = position.optDouble("longitude");
                Log.i("IpInfo", "position: " + frequencyRange.lowerBound + ", " + frequencyRange.upperBound);
            }
        }, RequestErrorListener.INSTANCE));
    }
}
