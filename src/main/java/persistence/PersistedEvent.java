/*
 * Holds the result of a successful persist. It pairs the store's row id with the same context and
 * event objects that were passed in, so later steps can refer to the stored row by id.
 */
package persistence;

import model.Event;
import model.TransportContext;

/**
 * An event with the row id the store gave it and the context it was stored for.
 */
public final class PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public TransportContext getTransportContext() {
        return transportContext;
    }

    public Event getEvent() {
        return event;
    }
}
