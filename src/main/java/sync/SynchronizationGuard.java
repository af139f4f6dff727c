/*
 * Declares the guard contract: a critical section returns a value, and the guard hands that value
 * back.
 */
package sync;

/**
 * Runs a piece of work so that no other guarded work runs at the same time; SQLiteEventStore runs
 * it inside one database transaction.
 */
public interface SynchronizationGuard {

    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    /**
     * The work is given as an object, so the guard decides when and under what lock it runs.
     */
    interface CriticalSection<T> {
        T execute();
    }
}
