package app.satellite2;

import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import network.ApiClient;

import org.json.JSONObject;

/**
 * Sends the ApiClient headers (getHeaders) with each request.
 */
public final class TransponderRequest extends JsonObjectRequest {
    // Sends the shared API headers with the request
    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }

    public TransponderRequest(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }
}
