/*
 * Single-method conversion from a value of type T to one of type R.
 */
package transport;

/**
 * Turns one value into another, such as a message into its bytes.
 */
public interface Encoder<T, R> {
    R apply(T value);
}
