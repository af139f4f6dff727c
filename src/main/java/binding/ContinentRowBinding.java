/*
 * Holds named script values and resolves References against them; evaluate looks a Reference up by
 * name and passes any other value through unchanged.
 */
package binding;

import java.util.HashMap;
import java.util.Map;

import script.Reference;
import script.ScriptValue;

/**
 * The scope a script call runs in: the variables its arguments may name.
 */
public class ContinentRowBinding {
    public final Map<String, ScriptValue> variables = new HashMap<>();

    /**
     * A Reference gives the value of the variable it names; every other value is itself.
     */
    public ScriptValue evaluate(ScriptValue value) {
        if (value instanceof Reference) {
            String name = ((Reference) value).name;
            // containsKey is used rather than a null check on get, so a variable defined as null
            // returns null instead of throwing.
            if (!this.variables.containsKey(name)) {
                throw new IllegalArgumentException(String.format("%s is not defined", name));
            }
            return this.variables.get(name);
        }
        return value;
    }
}
