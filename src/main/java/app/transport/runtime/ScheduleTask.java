/*
 * Carries out one scheduling request on the executor. It looks up the backend named by the context
 * and lets that backend decorate the event, then persists and schedules the event inside the
 * runner's critical section. The callback receives null on success, an IllegalArgumentException
 * for an unregistered backend, or any other exception thrown along the way.
 */
package app.transport.runtime;

import backends.TransportBackend;

import java.util.Objects;

import model.Event;
import model.TransportContext;

import transport.ScheduleCallback;

public final class ScheduleTask implements Runnable {

  public final ScheduleCallback callback;

  public final Event event;

  public final TransportContext request;

  public final DefaultScheduler scheduler;

  @Override
  public final void run() {
    DefaultScheduler defaultScheduler = scheduler;
    TransportContext transportContext = request;
    ScheduleCallback transportScheduleCallback = callback;
    Event eventInternal = event;
    Objects.requireNonNull(defaultScheduler);
    try {
      TransportBackend backend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
      // An unregistered backend name is reported through the callback and logged, not thrown, so
      // nothing is stored.
      if (backend == null) {
        String message =
            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        DefaultScheduler.LOGGER.warning(message);
        transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
      } else {
        Event eventInternal2 = backend.decorate(eventInternal);
        // The decorated event is what gets persisted, not the original passed to schedule.
        defaultScheduler.runner.runCriticalSection(new ContinuationHandler(defaultScheduler, transportContext, eventInternal2));
        // Reached only if the critical section returns without throwing.
        transportScheduleCallback.onSchedule(null);
      }
    } catch (Exception e) {
      // Only the exception message is logged; the exception itself goes to the callback.
      DefaultScheduler.LOGGER.warning(
          new StringBuilder("Error scheduling event ")
              .append(e.getMessage())
              .toString());
      transportScheduleCallback.onSchedule(e);
    }
  }

  public ScheduleTask(DefaultScheduler scheduler, TransportContext transportContext, ScheduleCallback transportScheduleCallback, Event eventInternal) {
    this.scheduler = scheduler;
    this.request = transportContext;
    this.callback = transportScheduleCallback;
    this.event = eventInternal;
  }
}
