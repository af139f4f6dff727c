/*
 * decorate returns the Event that is stored in place of the one passed in.
 */
package backends;

import model.Event;

/**
 * A destination for events. Before an event is stored, its backend may return a changed copy, such
 * as one with more metadata.
 */
public interface TransportBackend {
    Event decorate(Event event);
}
