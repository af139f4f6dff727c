package app.handlers;

import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

import network.ApiClient;

/**
 * Overrides getHeaders() so that it returns ApiClient.getHeaders(), fetched again on every call.
 */
public final class HeaderJsonRequest extends JsonObjectRequest {
    public HeaderJsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }
}
