/*
 * store() builds a SQLiteEventStore through ServiceFactory on Robolectric's application. event()
 * builds a fixed event around a given payload. load() reads the persisted events for a transport
 * context. count() counts a table's rows with plain SQL, bypassing the store's own queries.
 */
package testsupport;

import android.database.Cursor;
import app.data.MultiTask;
import app.transport.runtime.ServiceFactory;
import clock.Clock;
import java.util.List;
import model.Event;
import model.EncodedPayload;
import model.SimpleEvent;
import model.TransportContext;
import org.robolectric.RuntimeEnvironment;
import persistence.DatabaseManager;
import persistence.EventStoreConfig;
import persistence.PersistedEvent;
import persistence.SQLiteEventStore;
import transport.PayloadEncoding;

/** An in-memory event store built the way ServiceFactory builds it, and events to put in it. */
public final class Events {

    private Events() {
    }

    public static SQLiteEventStore store(long maxStorage, int maxBlob, int pageSize) {
        // A fixed clock that always reads 5, used as both clocks, so stored times are predictable.
        Clock clock = () -> 5;
        // The three limits go straight into EventStoreConfig. The cast throws ClassCastException
        // at once if the factory returns another store type.
        return (SQLiteEventStore) new ServiceFactory(() -> clock, () -> clock,
                () -> new DatabaseManager(RuntimeEnvironment.getApplication(), null),
                () -> new EventStoreConfig(maxStorage, maxBlob, pageSize), 2).get();
    }

    public static Event event(byte[] payload) {
        SimpleEvent.Builder builder = new SimpleEvent.Builder();
        builder.setTransportName("t").setEventMillis(7).setUptimeMillis(8)
                .setPayload(new EncodedPayload(new PayloadEncoding("json"), payload));
        builder.addMetadata("k", "v");
        // The code is assigned directly on the builder, not through a setter.
        builder.code = 3;
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public static List<PersistedEvent> load(SQLiteEventStore store, TransportContext context) {
        // MultiTask runs against the store's own database, and its result is cast unchecked to the
        // list of persisted events.
        return (List<PersistedEvent>) new MultiTask(store, context).apply(store.getDb());
    }

    public static long count(SQLiteEventStore store, String table) {
        // The table name is pasted into the SQL unquoted, so it must be a plain name. count(*)
        // always yields one row, which the single moveToNext reaches.
        try (Cursor cursor = store.getDb().rawQuery("SELECT count(*) FROM " + table, null)) {
            cursor.moveToNext();
            return cursor.getLong(0);
        }
    }
}
