/*
 * Checks that SQLiteEventStore reads events one page at a time for each transport context. It also
 * checks that an event is removed, with its payload chunks and metadata, once its attempt count
 * reaches sixteen. The store and event helpers come from testsupport.Events.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static testsupport.Events.count;
import static testsupport.Events.event;
import static testsupport.Events.load;
import static testsupport.Events.store;

import model.Priority;
import model.TransportContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import persistence.SQLiteEventStore;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {

    private final SQLiteEventStore store = store(10_000_000, 4, 3);
    private final TransportContext context = new TransportContext("b", null, Priority.DEFAULT);

    @Test
    public void loadReadsOnePageOfTheContextsEventsOnly() {
        for (int i = 0; i < 5; i++) store.persist(context, event(new byte[] {(byte) i}));
        TransportContext other = new TransportContext("b", null, Priority.HIGH);
        store.persist(other, event(new byte[1]));
        // Five events stored under this context come back as one page of three. The same backend
        // with HIGH priority counts as a separate context.
        assertEquals(3, load(store, context).size());
        assertEquals(1, load(store, other).size());
        assertEquals(0, load(store, new TransportContext("none", null, Priority.DEFAULT)).size());
    }

    @Test
    public void sqlExecDeletesEventsThatReachSixteenAttemptsWithTheirChunksAndMetadata() {
        long retried = store.persist(context, event(new byte[10])).getId();
        store.persist(context, event(new byte[10]));
        store.getDb().execSQL("UPDATE events SET num_attempts = 15");
        // Both events start at 15 attempts. Raising only the first to 16 removes it, and the
        // second stays.
        new SqlExecFunction("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = " + retried, 1)
                .apply(store.getDb());
        assertEquals(1, load(store, context).size());
        // The remaining 10-byte event still has three payload rows and one metadata row.
        assertEquals(3, count(store, "event_payloads"));
        assertEquals(1, count(store, "event_metadata"));
    }
}
