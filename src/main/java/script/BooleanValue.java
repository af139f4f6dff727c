/*
 * Wraps a Java boolean as a script value and renders it as the word true or false.
 */
package script;

/**
 * A script boolean; only ScriptValue.TRUE and ScriptValue.FALSE exist.
 */
public final class BooleanValue implements ScriptValue {
    public final boolean value;

    /**
     * Package-private, so code outside the script package cannot create further instances.
     */
    BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return this.value ? "true" : "false";
    }
}
