/*
 * Wraps one Volley request queue made from the application context, plus a helper that builds the
 * JSON headers for requests.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the request queue every view model shares. Callers create the instance lazily under the
 * class lock, from the Application so that it does not hold on to an Activity.
 */
public final class ApiClient {
    public static ApiClient instance;

    public final RequestQueue requestQueue;

    // The second argument is unused; the callers pass null.
    public ApiClient(Context context, Object unused) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The headers sent with every API request. A new map on each call.
     */
    public static Map<String, String> getHeaders() {
        // Because the map is never shared, a caller may add its own headers to it without
        // affecting other requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }
}
