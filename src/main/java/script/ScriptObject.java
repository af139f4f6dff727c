/*
 * Wraps a map of named script values and prints as "[object Object]" whatever it holds.
 */
package script;

import java.util.Map;

/**
 * A script object: named properties, any of which may be a ScriptFunction.
 */
public class ScriptObject implements ScriptValue {
    /**
     * Kept as the map that was passed in; lookups read it directly.
     */
    public final Map<String, ScriptValue> properties;

    public ScriptObject(Map<String, ScriptValue> properties) {
        this.properties = properties;
    }

    public boolean has(String name) {
        return this.properties.containsKey(name);
    }

    /**
     * Returns null for an absent name, following Map.get; has is how to tell absence apart.
     */
    public ScriptValue get(String name) {
        return this.properties.get(name);
    }

    @Override
    public String asString() {
        return "[object Object]";
    }
}
