/*
 * Turns a failed position lookup into one error log entry; because it holds no state, the single
 * shared INSTANCE serves as the error listener for every request.
 */
package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed position request. The shared FrequencyRange then keeps its last values.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public static final RequestErrorListener INSTANCE = new RequestErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("IpInfo", "onErrorResponse: ", error);
    }
}
