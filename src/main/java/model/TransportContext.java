/*
 * Holds the backend name, priority and extras used to route events; all three are set once in the
 * constructor.
 */
package model;

/**
 * Where events go: the backend by name, its priority and optional extra bytes. The event store keeps
 * one transport_contexts row for each distinct context.
 */
public final class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        // The extras array is kept and returned as the same object, so changes the caller makes to
        // it show through getExtras.
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    /**
     * Null when the context has no extras.
     */
    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }
}
