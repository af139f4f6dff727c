/*
 * Posts a new empty JSONObject to the given LiveData, after a null check labelled by the caller's
 * name.
 */
package app.satellite;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;
import app.intrinsics.Preconditions;

public final class LiveDataUtils {
    
    public static void postEmptyResponse(MutableLiveData liveData, String name) {
        Preconditions.checkNotNullParameter(liveData, name);
        // postValue may be called off the main thread, so Volley callbacks can use this directly.
        liveData.postValue(new JSONObject());
    }
}
