/*
 * Defines a single-method callback that receives one string value.
 */
package receivers;

/**
 * Takes a string handed to it, such as the SQL that SqlExecFunction holds.
 */
public interface Receiver {
    void accept(String value);
}
