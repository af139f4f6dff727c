/*
 * A Volley JSON object request that passes the URL and listener pair to JsonObjectRequest and
 * sends the same ApiClient headers as CountriesRequest and ContinentRequest.
 */
package app.satellite;

import com.android.volley.Response;
import network.ApiClient;

import java.util.Map;

import org.json.JSONObject;

public final class SatelliteRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public SatelliteRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
    
    /**
     * Uses the same ApiClient.getHeaders() as the other request types.
     */
    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }
}
