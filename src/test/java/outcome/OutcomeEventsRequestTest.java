/*
 * Builds request bodies from lists of c_2 records and checks how OutcomeEventsRequest keys them by
 * ad unit, merges extra JSON into them and forms its URL.
 */
package outcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.a.c_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutcomeEventsRequestTest {

    @Test
    public void bodyKeysTheEventsByAdUnitAndDropsRejectedOnes() throws Exception {
        // In the sent JSON, each record's first argument becomes eventId and its second becomes
        // timestamp. The record holding invalid JSON is dropped, while the empty one still yields
        // an object.
        ArrayList<c_2> events = new ArrayList<>(List.of(new c_2(7, 100L, "{\"eventId\":1,\"p\":\"x\"}"),
                new c_2(8, 200L, "{not json"), new c_2(9, 300L, "")));
        JSONObject body = new JSONObject(new OutcomeEventsRequest(2).buildBody(events, null));
        assertTrue(body.has("timestamp"));
        assertFalse(body.has("events"));
        JSONArray sent = body.getJSONArray("InterstitialEvents");
        assertEquals(2, sent.length());
        assertEquals("{\"eventId\":7,\"p\":\"x\",\"timestamp\":100}", sent.getJSONObject(0).toString());
        assertEquals("{\"eventId\":9,\"timestamp\":300}", sent.getJSONObject(1).toString());

        JSONObject extra = new JSONObject().put("session", "s1");
        // Null events with ad unit 3 give an empty "events" array and merge in the extra object's
        // keys, and extra itself gains no timestamp.
        body = new JSONObject(new OutcomeEventsRequest(3).buildBody(null, extra));
        assertEquals("s1", body.getString("session"));
        assertEquals(0, body.getJSONArray("events").length());
        assertFalse(extra.has("timestamp"));
        assertTrue(new OutcomeEventsRequest(2).getUrl().endsWith("/mediation?adUnit=2"));
    }
}
