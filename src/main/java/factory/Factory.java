package factory;

import inject.Provider;

/**
 * A Provider that builds or looks up the value of one binding.
 */
public interface Factory<T> extends Provider<T> {
}
