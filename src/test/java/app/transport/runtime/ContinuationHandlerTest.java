/*
 * Tests both uses of ContinuationHandler: as a transaction body that stores an event in
 * SQLiteEventStore, and as a task continuation that activates a fetched config. The store tests
 * check chunked payload storage and how a full store refuses events; activate() feeds in tasks
 * that are already complete and reads the Boolean the continuation yields.
 */
package app.transport.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Events.count;
import static testsupport.Events.event;
import static testsupport.Events.load;
import static testsupport.Events.store;

import android.database.Cursor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configdata.ConfigContainer;
import configsync.ConfigManager;
import java.util.Collections;
import java.util.List;
import model.Event;
import model.Priority;
import model.TransportContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import persistence.PersistedEvent;
import persistence.SQLiteEventStore;

@RunWith(RobolectricTestRunner.class)
public class ContinuationHandlerTest {

    private final TransportContext context = new TransportContext("b", null, Priority.LOW);

    @Test
    public void payloadOverTheBlobSizeIsStoredInChunksAndReadBackWhole() {
        // The chunk lengths below show 1000 bytes as the largest payload piece for this store.
        SQLiteEventStore store = store(10_000_000, 1000, 10);
        byte[] big = new byte[2500];
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        store.persist(context, event(new byte[1000]));
        // 2500 bytes are split into 1000, 1000 and 500, across three rows ordered by sequence_num.
        long id = store.persist(context, event(big)).getId();

        try (Cursor chunks = store.getDb().rawQuery("SELECT length(bytes) FROM event_payloads WHERE event_id = "
                + id + " ORDER BY sequence_num", null)) {
            assertEquals(3, chunks.getCount());
            chunks.moveToLast();
            assertEquals(500, chunks.getInt(0));
        }
        // There are three rows in all, so the 1000-byte event, exactly at the limit, adds none to
        // event_payloads.
        assertEquals(3, count(store, "event_payloads"));
        List<PersistedEvent> loaded = load(store, context);
        assertEquals(1000, loaded.get(0).getEvent().getPayload().bytes.length);
        Event back = loaded.get(1).getEvent();
        // Reading joins the chunks back in sequence order into the exact bytes, and keeps the
        // encoding, metadata, code and both timestamps that event() set.
        assertArrayEquals(big, back.getPayload().bytes);
        assertEquals("json", back.getPayload().encoding.name);
        assertEquals(Collections.singletonMap("k", "v"), back.getMetadata());
        assertEquals(Integer.valueOf(3), back.getCode());
        assertEquals(7, back.getEventMillis());
        assertEquals(8, back.getUptimeMillis());
    }

    @Test
    public void fullStoreDropsTheEventWithMinusOne() {
        SQLiteEventStore store = store(1, 1000, 10);
        // Run directly in a transaction, the handler returns -1 when the event cannot be stored.
        assertEquals(-1L, store.inTransaction(new ContinuationHandler(store, context, event(new byte[1]))));
        assertNull(store.persist(context, event(new byte[1])));
        // Neither the event nor its transport context row is written.
        assertEquals(0, count(store, "events") + count(store, "transport_contexts"));
    }

    private static Object activate(ConfigManager manager, String fetched, String active) {
        // Tasks.forResult gives tasks that are already complete, so then() can run at once. The
        // first task holds the fetched config and the second the active one, and either may be
        // null.
        Task<Boolean> result = (Task<Boolean>) new ContinuationHandler(manager,
                Tasks.forResult(fetched == null ? null : new ConfigContainer(fetched, null)),
                Tasks.forResult(active == null ? null : new ConfigContainer(active, null))).then(null);
        return result.getResult();
    }

    @Test
    public void fetchedConfigIsActivatedOnlyWhenItsVersionDiffers() throws Exception {
        // Runnable::run as the executor runs work on the calling thread, so results are ready when
        // activate returns.
        ConfigManager manager = new ConfigManager(Runnable::run);
        assertEquals(Boolean.FALSE, activate(manager, "1", "1"));
        // A missing fetched config activates nothing and leaves the activated store empty.
        assertEquals(Boolean.FALSE, activate(manager, null, "1"));
        assertNull(manager.activatedStore.get().getResult());
        // Versions 2 and 1 differ, so the fetched config becomes active.
        assertEquals(Boolean.TRUE, activate(manager, "2", "1"));
        assertEquals("2", manager.activatedStore.get().getResult().version);
        // With no active config, any fetched one is activated.
        assertEquals(Boolean.TRUE, activate(manager, "3", null));
        assertEquals("3", manager.activatedStore.get().getResult().version);
    }
}
