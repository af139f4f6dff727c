/*
 * Holds a variable name as a script value; its text form is the name itself, not the variable's
 * value.
 */
package script;

/**
 * A variable named in a script. ContinentRowBinding.evaluate replaces it with the variable's value.
 */
public final class Reference implements ScriptValue {
    public final String name;

    public Reference(String name) {
        this.name = name;
    }

    @Override
    public String asString() {
        return this.name;
    }
}
