/*
 * Holds the three limits the SQLite event store works with. Values are kept exactly as passed,
 * with no range checks, and they never change after construction.
 */
package persistence;

/**
 * Limits of the event store: the database size in bytes at which new events are dropped, the
 * largest payload kept inline in its events row (longer ones are stored in chunks of this size),
 * and how many events one load reads.
 */
public final class EventStoreConfig {
    private final long maxStorageSize;
    private final int maxBlobSize;
    private final int pageSize;

    public EventStoreConfig(long maxStorageSize, int maxBlobSize, int pageSize) {
        this.maxStorageSize = maxStorageSize;
        this.maxBlobSize = maxBlobSize;
        this.pageSize = pageSize;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    public int getMaxBlobSize() {
        return maxBlobSize;
    }

    public int pageSize() {
        return pageSize;
    }
}
