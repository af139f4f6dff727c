/*
 * Wraps a Java string as a script value whose text form is the string unchanged.
 */
package script;

/**
 * A script string.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return this.value;
    }
}
