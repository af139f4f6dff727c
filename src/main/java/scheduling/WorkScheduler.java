/*
 * Single-method contract that JobInfoScheduler implements.
 */
package scheduling;

import model.TransportContext;

/**
 * Arranges for a context's stored events to be sent later. attemptNumber starts at 1.
 */
public interface WorkScheduler {
    /**
     * JobInfoScheduler ignores the call while a job for the context is still pending.
     */
    void schedule(TransportContext transportContext, int attemptNumber);
}
