/*
 * Sends a GET request with no body and delivers either the parsed JSON object or the error to the
 * given listeners.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A plain GET for a JSON object from a third-party service (the IP and its position). Unlike the
 * API requests it sends no extra headers.
 */
public final class UrlRequest extends JsonObjectRequest {
    public UrlRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
