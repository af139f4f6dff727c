/*
 * One class serves as both the success and the error listener for Volley JSON requests, and its
 * kind number picks the branch. Even kinds have cases in onResponse, which posts the received
 * JSONObject to liveData; odd kinds have cases in onErrorResponse, which posts a new empty
 * JSONObject instead. The observer therefore gets a value whichever way the request ends.
 * SatelliteViewModel builds one instance per role, kinds 0 and 1, over the same liveData. Whatever
 * the kind, success always posts the response and failure always posts an empty object; the kind
 * changes only the null-check label and whether anything is logged.
 */
package app.satellite;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import app.intrinsics.Preconditions;

public final class RepoResponseListener implements Response.Listener, Response.ErrorListener {
    public final MutableLiveData liveData;
    /**
     * Read by both callbacks; a value with no case, such as an odd kind in onResponse or an even
     * kind in onErrorResponse, reaches the default branch, which does the same plain post.
     */
    public final int kind;
    
    public RepoResponseListener(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }
    
    @Override
    public void onResponse(Object obx) {
        switch (kind) {
            case 0: {
                MutableLiveData liveData = this.liveData;
                // The cast holds for the JsonObjectRequest subclasses used with this listener,
                // which deliver JSONObject; any other type would throw ClassCastException here.
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveData");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            case 2: {
                MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveData");
                
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            case 4: {
                MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveData");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            // Kind 6 also logs the whole response at info level under the RepoCountries tag before
            // posting it.
            case 6: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$jsonResponseLive");
                
                Preconditions.checkNotNullParameter(response, "response");
                
                Log.i("RepoCountries", Preconditions.stringPlus("requestAllCountries: ", response));
                
                liveData.postValue(response);
                break;
            }
            case 8: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveDataSatelliteList");
                Preconditions.checkNotNullParameter(response, "response");
                
                // Kind 8 posts before logging, the reverse of kind 6; postValue only queues the
                // value for the main thread, so this order does not change what observers see.
                liveData.postValue(response);
                
                Log.i("RepoSatellite", Preconditions.stringPlus("liveDataSatelliteList: ", response));
                break;
            }
            case 10: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveSatellitesByContinentId");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            case 12: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$listSatellitesByCountryId");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            case 14: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveDataContinent");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
            // Even kinds without a case, and any odd kind passed to a success callback, post the
            // response here.
            default: {
                final MutableLiveData liveData = this.liveData;
                JSONObject response = (JSONObject)obx;
                Preconditions.checkNotNullParameter(liveData, "$liveSatellitesByContinentId");
                Preconditions.checkNotNullParameter(response, "response");
                liveData.postValue(response);
                break;
            }
        }
    }
    
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every branch posts a new empty JSONObject, so to an observer a failed request and a
        // successful but empty response look the same.
        switch (kind) {
            case 1: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveData");
                break;
            }
            case 3: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveData");
                break;
            }
            case 5: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveData");
                break;
            }
            // Kind 7 posts the empty object first, then logs the error with its stack trace under
            // RepoCountries.
            case 7: {
                final MutableLiveData liveData = this.liveData;
                Preconditions.checkNotNullParameter(liveData, "$jsonResponseLive");
                
                liveData.postValue(new JSONObject());
                
                Log.e("RepoCountries", "requestAllCountries: ", volleyError);
                break;
            }
            // Kind 9 logs the error under RepoSatellite before it posts the empty object.
            case 9: {
                final MutableLiveData liveData = this.liveData;
                Preconditions.checkNotNullParameter(liveData, "$liveDataSatelliteList");
                
                Log.e("RepoSatellite", "requestAllSatellites: ", volleyError);
                liveData.postValue(new JSONObject());
                break;
            }
            case 11: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveSatellitesByContinentId");
                break;
            }
            case 13: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$listSatellitesByCountryId");
                break;
            }
            case 15: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveDataContinent");
                break;
            }
            // Any kind not listed above, even ones included, also posts an empty object on error.
            default: {
                LiveDataUtils.postEmptyResponse(this.liveData, "$liveSatellitesByContinentId");
                break;
            }
        }
    }
}
