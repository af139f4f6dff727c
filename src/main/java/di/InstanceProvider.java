/*
 * Whether get returns a fresh or a shared instance is left to each implementation.
 */
package di;

/**
 * Supplies an instance each time it is asked.
 */
public interface InstanceProvider<T> {
    T get();
}
