/*
 * Pairs a version string with a key-to-value map; both are stored as passed in, so the map is the
 * caller's own object.
 */
package configdata;

import java.util.Map;

/**
 * One version of the remote config: its values and the version that tells fetched and activated
 * configs apart.
 */
public final class ConfigContainer {
    public final String version;
    public final Map<String, String> values;

    public ConfigContainer(String version, Map<String, String> values) {
        this.version = version;
        this.values = values;
    }
}
