package app.handlers;

import h2.q_2;

import i2.h_2;

import java.util.Map;

import org.json.JSONObject;

import app.network.ApiClient;

/**
 * Overrides j() so that it returns ApiClient.getHeaders(), fetched again on every call.
 */
public final class HeaderJsonRequest extends h_2 {
    public HeaderJsonRequest(String url, q_2.b_2<JSONObject> listener, q_2.a_2 errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> j() {
        return ApiClient.getHeaders();
    }
}
