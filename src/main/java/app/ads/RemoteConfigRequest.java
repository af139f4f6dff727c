/*
 * Builds a JSON request with no body for method and url; the parsed JSONObject goes to listener,
 * and any failure goes to errorListener.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Fetches the remote ad config JSON. The request is tagged with the AdManager it fills, so
 * ConfigRequestFilter can tell it apart from other requests of the queue.
 */
public class RemoteConfigRequest extends JsonObjectRequest {

    public RemoteConfigRequest(AdManager adManager, int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        // The tag is the AdManager object itself, which ConfigRequestFilter compares by reference.
        setTag(adManager);
        // The config may change between starts, so a cached answer is never used.
        setShouldCache(false);
    }
}
