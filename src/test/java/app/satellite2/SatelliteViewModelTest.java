/*
 * Checks app.satellite2.SatelliteViewModel: the full satellite list, the satellites for a country,
 * a channel and a continent, and the continent list that ContentRepository fetches through the
 * model's own request queue. ids() reduces each answer to the id strings of its rows, in order.
 */
package app.satellite2;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SatelliteViewModelTest {

    @Test
    public void satellitesContinentsAndEachByIdQueryArrive() throws Exception {
        StandIn.start();
        SatelliteViewModel model = new SatelliteViewModel(RuntimeEnvironment.getApplication());
        JSONObject all = StandIn.awaitValue(model.satelliteData);
        assertEquals("satellites 9", all.getString("message"));
        assertEquals("19.2°E", all.getJSONArray("data").getJSONObject(0).getString("sat_position"));
        assertEquals(List.of("1", "2", "5"), ids(model.satellitesByCountryId("1")));
        // A country and a channel can map to the same satellites; here both give ids 1, 2 and 5.
        assertEquals(List.of("1", "2", "5"), ids(model.satellitesByChannelId("3")));
        assertEquals(List.of("4", "5"), ids(model.satellitesByContinentId("2")));
        // The shared ContentRepository is handed the model's requestQueue, so this request goes
        // through the same queue as the model's.
        JSONObject continents = StandIn.awaitValue(ContentRepository.instance.fetchContent(model.requestQueue));
        assertEquals("continents 6", continents.getString("message"));
    }

    private static List<String> ids(LiveData<JSONObject> liveData) throws Exception {
        JSONArray data = StandIn.awaitValue(liveData).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            ids.add(data.getJSONObject(i).getString("id"));
        }
        return ids;
    }
}
