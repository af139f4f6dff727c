/*
 * Stores events in the SQLite tables that DatabaseManager creates. persist runs the write inside
 * inTransaction and wraps a positive row id in a PersistedEvent, and runCriticalSection uses the
 * same transaction wrapper for other code. getTransportContextId finds a context's row by backend
 * name, numeric priority and Base64 extras, and tryWithCursor makes sure the query cursor is
 * closed.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.transport.runtime.ContinuationHandler;

import clock.Clock;

import java.util.ArrayList;
import java.util.List;

import model.Event;
import model.TransportContext;

import priorities.PriorityMapping;

import sync.SynchronizationGuard;

import transport.EventLogger;
import transport.PayloadEncoding;

/**
 * The event store on SQLite (tables in DatabaseManager). ContinuationHandler kind 1 writes an
 * event, and MultiTask kind 1 loads a context's events with their metadata.
 */
public class SQLiteEventStore implements EventStore, SynchronizationGuard {
    /**
     * The encoding of payloads whose payload_encoding is null.
     */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    public static final EventLogger logger = new EventLogger("SQLiteEventStore");

    public final Clock wallClock;
    public final Clock uptimeClock;
    public final DatabaseManager databaseManager;
    public final EventStoreConfig config;

    public SQLiteEventStore(Clock wallClock, Clock uptimeClock, DatabaseManager databaseManager, EventStoreConfig config) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.databaseManager = databaseManager;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        // Each call asks the helper for the writable database; the helper opens it on first use
        // and runs onCreate if the file is new.
        return databaseManager.getWritableDatabase();
    }

    @Override
    public PersistedEvent persist(TransportContext transportContext, Event event) {
        // The handler returns a boxed row id. Any id below 1 gives null, while an id of 5 gives a
        // PersistedEvent with id 5.
        long id = (Long) inTransaction(new ContinuationHandler(this, transportContext, event));
        // -1 means the store was full and nothing was written.
        return id < 1 ? null : new PersistedEvent(id, transportContext, event);
    }

    /**
     * Runs function on the database in one transaction, which is committed unless it throws.
     */
    public <T> T inTransaction(Function<SQLiteDatabase, T> function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // If function throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back everything written. The exception then reaches the caller.
            T result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        // The section ignores the database handle and only runs inside one transaction, so its
        // reads and writes commit or roll back together.
        return inTransaction(db -> criticalSection.execute());
    }

    /**
     * The row id of transportContext in transport_contexts, or null when it has no row.
     */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        // A context without extras must match a row whose extras column is NULL, because "extras =
        // ?" never matches NULL in SQL.
        String selection = "backend_name = ? and priority = ? and extras is null";
        List<String> args = new ArrayList<>();
        args.add(transportContext.getBackendName());
        // Priority is compared through its fixed number, so HIGH is sent as "2" whatever order the
        // enum lists its values in.
        args.add(String.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
        if (transportContext.getExtras() != null) {
            // Stored as Base64 text with default flags, as the insert writes it.
            selection = "backend_name = ? and priority = ? and extras = ?";
            args.add(Base64.encodeToString(transportContext.getExtras(), 0));
        }
        // Only the first matching row is read; when there are no rows the lambda returns null
        // instead of throwing.
        return tryWithCursor(
                db.query("transport_contexts", new String[] {"_id"}, selection, args.toArray(new String[0]),
                        null, null, null),
                cursor -> cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null);
    }

    /**
     * Applies function to cursor and closes the cursor, even when function throws.
     */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            // The cursor is released even when the lambda throws.
            cursor.close();
        }
    }

    /**
     * A single-method interface, so lambdas can be passed to inTransaction and tryWithCursor.
     */
    public interface Function<T, U> {
        U apply(T value);
    }

    /**
     * One event_metadata row of an event.
     */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
