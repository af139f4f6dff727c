/*
 * The method returns nothing; the outcome reaches the caller only through callback.
 */
package app.transport.runtime;

import model.Event;
import model.TransportContext;

import transport.ScheduleCallback;

/**
 * Stores an event for its context and schedules its sending; callback learns how it ended.
 */
public interface Scheduler {
    void schedule(TransportContext transportContext, Event event, ScheduleCallback callback);
}
