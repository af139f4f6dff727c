package app.satellite;

import h2.q_2;
import network.ApiClient;

import java.util.Map;

import org.json.JSONObject;

public final class ContinentRequest extends i2.h_2 {
    public ContinentRequest(String url, q_2.b_2<JSONObject> listener, q_2.a_2 errorListener) {
        super(url, listener, errorListener);
    }
    
    /**
     * Same headers as the countries and satellites requests.
     */
    @Override
    public Map<String, String> j() {
        return ApiClient.requestHeaders();
    }
}
