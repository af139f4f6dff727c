/*
 * Common type of every script value; each value can give its text form.
 */
package script;

/**
 * A value of the script runtime. TRUE and FALSE are its two boolean values.
 */
public interface ScriptValue {
    /**
     * Interface fields are implicitly public static final, so these two are built once and shared.
     */
    ScriptValue TRUE = new BooleanValue(true);
    ScriptValue FALSE = new BooleanValue(false);

    /**
     * The value as text, as the script's string conversion gives it.
     */
    String asString();
}
