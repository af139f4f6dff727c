package app.satellite;

import h2.q_2;
import network.ApiClient;

import java.util.Map;

import org.json.JSONObject;

public final class CountriesRequest extends i2.h_2 {
    public CountriesRequest(String url, q_2.b_2<JSONObject> listener, q_2.a_2 errorListener) {
        super(url, listener, errorListener);
    }
    
    /**
     * Returns the shared ApiClient.requestHeaders().
     */
    @Override
    public Map<String, String> j() {
        return ApiClient.requestHeaders();
    }
}
