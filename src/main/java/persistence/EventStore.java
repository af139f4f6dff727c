package persistence;

import model.Event;
import model.TransportContext;

/**
 * Keeps events until they are sent.
 */
public interface EventStore {
    /**
     * Stores event for transportContext. Null when the event was dropped because the store is full.
     */
    PersistedEvent persist(TransportContext transportContext, Event event);
}
