package app.satellite;

import androidx.lifecycle.s_2;

import org.json.JSONObject;
import app.intrinsics.Preconditions;

public final class LiveDataUtils {
    
    /**
     * Posts an empty JSONObject so observers get a JSON value on failure, never a missing one.
     */
    public static void postEmptyResponse(s_2 liveData, String name) {
        Preconditions.checkNotNullParameter(liveData, name);
        liveData.j(new JSONObject());
    }
}
