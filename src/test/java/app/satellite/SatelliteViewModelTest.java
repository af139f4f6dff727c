/*
 * Checks the channel queries of SatelliteViewModel against the test server. The full list arrives
 * on channelsLiveData, and each by-id call returns its own LiveData, whose rows names() reduces to
 * channel names.
 */
package app.satellite;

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
    public void channelsAndEachByIdQueryArrive() throws Exception {
        StandIn.start();
        SatelliteViewModel model = new SatelliteViewModel(RuntimeEnvironment.getApplication());
        assertEquals("channels 14", StandIn.awaitValue(model.channelsLiveData).getString("message"));
        // Names are expected in the server's row order, so a change of order fails the test.
        assertEquals(List.of("DW English", "France 24", "Rai 1"), names(model.channelsBySatelliteId("2")));
        assertEquals(List.of("BBC One", "ITV1"), names(model.channelsByCountryId("2")));
    }

    /**
     * Waits for the value, then collects channel_name from each data row in order.
     */
    private static List<String> names(LiveData<JSONObject> liveData) throws Exception {
        JSONArray data = StandIn.awaitValue(liveData).getJSONArray("data");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            names.add(data.getJSONObject(i).getString("channel_name"));
        }
        return names;
    }
}
