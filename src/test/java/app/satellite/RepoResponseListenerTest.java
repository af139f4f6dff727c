/*
 * Sends every request to a path on the test server that answers with an error, then checks that
 * each LiveData from CountriesViewModel, both SatelliteViewModel classes and ContentRepository
 * still gets a value, which is an empty JSONObject. Waiting on every one also shows that no error
 * path leaves a LiveData without a value.
 */
package app.satellite;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import network.Volley;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.CountriesViewModel;
import app.satellite2.ContentRepository;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RepoResponseListenerTest {

    @Test
    public void aServerErrorPostsTheEmptyObjectToEveryLiveData() {
        // StandIn.start() returns the server's base address, and a failing path is appended to it.
        System.setProperty(Volley.SERVER_PROPERTY, StandIn.start() + "/broken");
        Application app = RuntimeEnvironment.getApplication();
        SatelliteViewModel channels = new SatelliteViewModel(app);
        app.satellite2.SatelliteViewModel satellites = new app.satellite2.SatelliteViewModel(app);
        List<LiveData<JSONObject>> all = List.of(new CountriesViewModel(app).countries,
                channels.channelsLiveData, channels.channelsBySatelliteId("1"), channels.channelsByCountryId("1"),
                satellites.satelliteData, satellites.satellitesByCountryId("1"), satellites.satellitesByChannelId("1"),
                satellites.satellitesByContinentId("1"), ContentRepository.instance.fetchContent(satellites.requestQueue));
        for (LiveData<JSONObject> liveData : all) {
            // An empty object has length 0, the value posted on error.
            assertEquals(0, StandIn.awaitValue(liveData).length());
        }
    }
}
