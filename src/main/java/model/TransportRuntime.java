package model;

/**
 * The event pipeline as a whole. DefaultScheduler logs under this class's name.
 */
public final class TransportRuntime {
}
