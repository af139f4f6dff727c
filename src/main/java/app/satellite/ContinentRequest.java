/*
 * A Volley JSON object request whose getHeaders override attaches the shared
 * ApiClient.getHeaders() map to each request it sends.
 */
package app.satellite;

import com.android.volley.Response;
import network.ApiClient;

import java.util.Map;

import org.json.JSONObject;

public final class ContinentRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public ContinentRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }
}
