package app.satellite;

import androidx.lifecycle.s_2;

import org.json.JSONObject;

public final class LiveDataUtils {
    
    /**
     * Posts an empty JSONObject so observers get a JSON value on failure, never a missing one.
     */
    public static void postEmptyResponse(s_2 liveData, String name) {
        va.b_2.d(liveData, name);
        liveData.j(new JSONObject());
    }
}
