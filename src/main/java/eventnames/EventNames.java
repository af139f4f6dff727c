/*
 * Maps raw event names to aliases in one static, shared map; getAlias is a plain lookup with no
 * fallback to the raw name.
 */
package eventnames;

import java.util.HashMap;
import java.util.Map;

/**
 * Names events are passed on under in place of their raw names; starts empty.
 */
public final class EventNames {
    public static final Map<String, String> aliases = new HashMap<>();

    /**
     * The alias of name, or null when it has none.
     */
    public static String getAlias(String name) {
        return aliases.get(name);
    }
}
