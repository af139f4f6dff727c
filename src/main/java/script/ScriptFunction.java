/*
 * Base for callable script values. Subclasses supply call, and every function prints as
 * "function".
 */
package script;

import java.util.List;

import binding.ContinentRowBinding;

/**
 * A callable script value. call runs it in scope with the given arguments and returns its result.
 */
public abstract class ScriptFunction implements ScriptValue {

    /**
     * The scope is the binding that evaluates the script.
     */
    public abstract ScriptValue call(ContinentRowBinding scope, List<ScriptValue> args);

    @Override
    public String asString() {
        return "function";
    }
}
