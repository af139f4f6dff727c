/*
 * Accepts schedule requests and runs each one later on its executor as a ScheduleTask. It holds
 * the backend registry, work scheduler, event store and critical-section runner in public fields
 * that ScheduleTask and ContinuationHandler read directly.
 */
package app.transport.runtime;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import model.Event;
import model.TransportContext;
import model.TransportRuntime;

import persistence.EventStore;

import scheduling.WorkScheduler;

import sync.SynchronizationGuard;

import transport.ScheduleCallback;

public class DefaultScheduler implements Scheduler {

    /**
     * The logger is named after TransportRuntime and shared with ScheduleTask for its warnings.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry backendRegistry;
    public final Executor executor;

    public final WorkScheduler scheduler;

    public final EventStore store;

    public final SynchronizationGuard runner;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler scheduler,
            EventStore store,
            SynchronizationGuard runner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.store = store;
        this.runner = runner;
    }

    @Override
    public void schedule(TransportContext transportContext, Event eventInternal, ScheduleCallback transportScheduleCallback) {
        // Returns at once; success or failure reaches the caller only through the callback, on the
        // executor's thread.
        executor.execute(new ScheduleTask(this, transportContext, transportScheduleCallback, eventInternal));
    }
}
