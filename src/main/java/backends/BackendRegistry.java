package backends;

/**
 * Finds the backend registered under a name.
 */
public interface BackendRegistry {
    /**
     * Null when no backend is registered under backendName.
     */
    TransportBackend get(String backendName);
}
