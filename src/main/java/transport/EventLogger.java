/*
 * Holds only a log tag string, fixed at construction, for one pipeline part.
 */
package transport;

/**
 * Names the part of the pipeline whose log lines it stands for, such as SQLiteEventStore.logger.
 */
public final class EventLogger {
    public final String tag;

    public EventLogger(String tag) {
        this.tag = tag;
    }
}
