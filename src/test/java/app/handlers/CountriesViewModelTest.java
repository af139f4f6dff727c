/*
 * Checks that a freshly built CountriesViewModel publishes the server's country list.
 * StandIn.awaitValue waits until the countries LiveData holds a JSONObject, and the test then
 * reads its message and first data row.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CountriesViewModelTest {

    @Test
    public void countriesArriveFromTheServer() throws Exception {
        StandIn.start();
        JSONObject answer = StandIn.awaitValue(new CountriesViewModel(RuntimeEnvironment.getApplication()).countries);
        assertEquals("countries 9", answer.getString("message"));
        JSONObject first = answer.getJSONArray("data").getJSONObject(0);
        // The keys are spelled contry_ just as the response has them.
        assertEquals("Germany", first.getString("contry_name"));
        assertEquals("de.png", first.getString("contry_flag"));
    }
}
