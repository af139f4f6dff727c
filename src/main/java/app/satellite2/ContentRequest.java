package app.satellite2;

import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import network.ApiClient;

import org.json.JSONObject;

/**
 * Used by ContentRepository for the "cont" URL. It only adds the ApiClient headers (getHeaders).
 */
public final class ContentRequest extends JsonObjectRequest {
    // Sends the shared API headers with the request
    @Override
    public Map<String, String> getHeaders() {
        return ApiClient.getHeaders();
    }

    public ContentRequest(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }
}
