/*
 * Maps short keys to action names and builds request URLs from them. The constructor fills the map
 * once. getUrl(key) appends the mapped action to BASE_URL, and getUrl(key, id) adds an id
 * parameter to that result.
 */
package network;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the API's URLs from short keys. Each key names one action of the API.
 */
public final class ApiConfig {
    public static ApiConfig instance;

    /**
     * The base already ends with "action=", so the mapped value is appended directly as that
     * parameter's value.
     */
    public static final String BASE_URL = "https://api.example/mobile/satemobfrequency/index.php?action=";

    private final Map<String, String> actions = new HashMap<>();

    public ApiConfig() {
        // All countries, channels, satellites and continents
        actions.put("coun", "gacoun");
        actions.put("chan", "gachan");
        actions.put("sate", "gasate");
        actions.put("cont", "gacont");
        // The by-id queries: satellites by country, channel or continent; channels by satellite or
        // country
        actions.put("satebcoun", "gasatebcoun");
        actions.put("satebchan", "gasatebchan");
        actions.put("satebconti", "gasatebconti");
        actions.put("chanbsate", "gachanbsate");
        actions.put("chanbcoun", "gachanbcoun");
    }

    /**
     * Returns the URL for the key, or null for an unknown key.
     */
    public String getUrl(String key) {
        String action = actions.get(key);
        return action == null ? null : BASE_URL + action;
    }

    /**
     * Adds the id only when the key is known, so an unknown key gives null here too. For key
     * "satebcoun" and id "12" the result is BASE_URL + "gasatebcoun&id=12".
     */
    public String getUrl(String key, String id) {
        String url = getUrl(key);
        return url == null ? null : url + "&id=" + id;
    }
}
