/*
 * A shared, stateless error listener for the remote config request: the error goes to the info log
 * under the RemoteFirebaseConfig tag, and nothing else happens.
 */
package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed config request only logs; AdManager keeps the values it has.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public static final ConfigErrorListener INSTANCE = new ConfigErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("RemoteFirebaseConfig", "requestAdsStatus: failed " + error);
    }
}
