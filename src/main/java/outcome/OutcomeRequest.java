/*
 * Base for outcome requests: subclasses supply the URL, the event name and the body, while shared
 * helpers turn events into JSON and wrap an event array in the request envelope. buildRequest
 * needs params to be set beforehand, because null params produce an empty body.
 */
package outcome;

import android.text.TextUtils;

import com.ironsource.mediationsdk.a.c_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OutcomeRequest {
    public String name;
    public int adUnit;
    public JSONObject params;

    /**
     * Parses the string from event.c() as a JSON object when it is non-empty, otherwise starts
     * from an empty one, then adds eventId from a() and timestamp from b(). A parse or put failure
     * prints the trace and returns null.
     */
    public static JSONObject eventToJson(c_2 event) {
        JSONObject jsonEvent;
        try {
            if (!TextUtils.isEmpty(event.c())) {
                jsonEvent = new JSONObject(event.c());
            } else {
                jsonEvent = new JSONObject();
            }

            jsonEvent.put("eventId", event.a());
            jsonEvent.put("timestamp", event.b());
        } catch (JSONException e) {
            e.printStackTrace();
            jsonEvent = null;
        }
        return jsonEvent;
    }

    public abstract String getUrl();

    public abstract String getEventName();

    public abstract String buildBody(ArrayList<c_2> list, JSONObject extra);

    /**
     * Copies params through its string form, so the stored object is left unchanged, then adds a
     * timestamp and the events. An adUnit of 2 puts them under InterstitialEvents, any other value
     * under events; null params or any exception produce an empty string.
     */
    public final String buildRequest(JSONArray eventsArray) {
        try {
            if (this.params != null) {
                // Create new JSON from this.params
                JSONObject json = new JSONObject(this.params.toString());
                json.put("timestamp", IronSourceUtils.getTimeStamp());
                if (this.adUnit == 2) {
                    json.put("InterstitialEvents", eventsArray);
                } else {
                    json.put("events", eventsArray);
                }
                return json.toString();
            }
        } catch (Exception ignored) {
        }

        return "";
    }
}
