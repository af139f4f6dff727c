/*
 * Completion hook for schedule requests, with a single argument that is either the error or null.
 */
package transport;

/**
 * Told once how a schedule request ended: null when the event was stored and scheduled, otherwise
 * the error.
 */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
