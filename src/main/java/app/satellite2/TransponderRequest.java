package app.satellite2;

import h2.q_2;

import i2.h_2;

import java.util.Map;

import network.ApiClient;

import org.json.JSONObject;

/**
 * It matches the other request classes except for its name. It adds the ApiClient headers to h_2.
 */
public final class TransponderRequest extends h_2 {
    // Sends the shared API headers with the request
    @Override
    public Map<String, String> j() {
        return ApiClient.getHeaders();
    }

    public TransponderRequest(String url, q_2.b_2<JSONObject> successListener, q_2.a_2 errorListener) {
        super(url, successListener, errorListener);
    }
}
