/*
 * Declares only the listener type; each event hands a Listener one Result.
 */
package tasks;

/**
 * A value that becomes available later; listeners are handed a Result to read it from.
 */
public interface Task<T> {

    interface Listener<T> {
        void onEvent(Result<T> result);
    }
}
