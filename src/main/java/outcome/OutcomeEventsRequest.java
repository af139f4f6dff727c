/*
 * Builds the request for posting a batch of outcome events for one ad unit. buildBody stores the
 * caller's extra object, or a new empty one, as the shared params and converts each event to JSON.
 * Events whose conversion fails are skipped, and the resulting array is passed to the base class,
 * which assembles the final body.
 */
package outcome;

import com.ironsource.mediationsdk.a.c_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeEventsRequest extends OutcomeRequest {

    public OutcomeEventsRequest(int adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final String buildBody(ArrayList<c_2> events, JSONObject extra) {
        // Never left null, so buildRequest always produces a body here unless it throws.
        this.params = extra == null ? new JSONObject() : extra;

        JSONArray eventsArray = new JSONArray();
        if (events != null && !events.isEmpty()) {
            for (c_2 event : events) {
                JSONObject jsonEvent = OutcomeRequest.eventToJson(event);
                if (jsonEvent != null) {
                    eventsArray.put(jsonEvent);
                }
            }
        }

        return buildRequest(eventsArray);
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=" + this.adUnit;
    }

    @Override
    public final String getEventName() {
        return "outcome";
    }
}
