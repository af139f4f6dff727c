/*
 * A Volley JSON object request for the given URL that reports to the listener pair passed in.
 * SatelliteViewModel queues its channel request through this class.
 */
package app.satellite;

import com.android.volley.Response;
import network.ApiClient;

import java.util.Map;

import org.json.JSONObject;

public final class CountriesRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public CountriesRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
    
    /**
     * Returns the shared ApiClient.getHeaders().
     */
    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }
}
