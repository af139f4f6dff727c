/*
 * Single-method accessor that a listener calls to read a finished Task's value.
 */
package tasks;

/**
 * The value a Task delivered.
 */
public interface Result<T> {
    T get();
}
