/*
 * Groups four collaborators into one holder, each passed in at construction and exposed as a final
 * field. It does no work itself and starts nothing.
 */
package scheduling;

import java.util.concurrent.Executor;

import persistence.EventStore;

import sync.SynchronizationGuard;

/**
 * Holds what the pipeline's start-up work runs with: its executor, the event store, the scheduler
 * and the guard.
 */
public final class WorkInitializer {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;

    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
