/*
 * Holds one public value of any type that every holder of the reference can read or replace.
 */
package refs;

/**
 * A mutable holder that lets several listeners share one value.
 */
public final class ObjectRef {
    public Object value;
}
