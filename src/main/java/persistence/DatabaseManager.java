/*
 * Opens the SQLite event database at version 1. When the file is new, it builds the four tables
 * for contexts, events, payload chunks and metadata. onConfigure runs on every connection before
 * onCreate, which is what makes the schema's foreign keys take effect.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event database and creates its tables: transport contexts, their events, the chunks
 * of payloads too large for one events row, and the events' metadata. Deleting an event deletes
 * its chunks and metadata with it.
 */
public final class DatabaseManager extends SQLiteOpenHelper {

    /**
     * A null name keeps the database in memory.
     */
    public DatabaseManager(Context context, String name) {
        // The cursor factory is the default one. onCreate runs only when the database does not
        // exist yet, and onUpgrade is never reached while the version stays 1.
        super(context, name, null, 1);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite ignores foreign key clauses unless they are switched on per connection. Without
        // this call, deleting an event would leave its chunk and metadata rows behind.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        // Each event must point at an existing transport_contexts row. Deleting a context deletes
        // its events, and through them their chunks and metadata.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                + " inline BOOLEAN NOT NULL,"
                + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        // The composite key allows one chunk per sequence number per event, so storing a second
        // chunk with the same number fails.
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num),"
                + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL,"
                + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }
}
