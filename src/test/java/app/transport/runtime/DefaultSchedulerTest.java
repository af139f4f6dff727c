/*
 * Tests DefaultScheduler end to end. The registry maps a backend name to a decorator or to null,
 * the decorated event is written to SQLiteEventStore, and a job is booked with the platform
 * JobScheduler. Every task runs on the calling thread, so each schedule call has stored its event
 * and reported to results before it returns; a null in results means success.
 */
package app.transport.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Events.count;
import static testsupport.Events.event;
import static testsupport.Events.load;
import static testsupport.Events.store;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.Event;
import model.Priority;
import model.TransportContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.PersistedEvent;
import persistence.SQLiteEventStore;
import scheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class DefaultSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SQLiteEventStore store = store(10_000_000, 100, 10);
    private final List<Exception> results = new ArrayList<>();

    private DefaultScheduler scheduler(BackendRegistry registry) {
        // ServiceFactory at index 0 yields the job-based WorkScheduler, built from the context,
        // the store and a SchedulerConfig of 1000 ms.
        Object jobs = new ServiceFactory(() -> context, () -> store, () -> new SchedulerConfig(1000), () -> null, 0).get();
        // The same store fills both of the last two parameters.
        return new DefaultScheduler(Runnable::run, registry, (WorkScheduler) jobs, store, store);
    }

    private List<JobInfo> pendingJobs() {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
    }

    @Test
    public void scheduledEventIsDecoratedStoredAndScheduledOncePerContext() throws Exception {
        // Only the name cct has a backend. Its decorator adds via=cct to each event's metadata, so
        // the test can see that the decorator ran before storage.
        DefaultScheduler scheduler = scheduler(name -> "cct".equals(name)
                ? e -> { Event.Builder b = e.toBuilder(); b.addMetadata("via", name); return b.build(); }
                : null);
        TransportContext tc = new TransportContext("cct", new byte[] {1, 2}, Priority.HIGH);
        scheduler.schedule(tc, event("hello".getBytes()), results::add);
        // A second event on the same context must add neither a context row nor a second job.
        scheduler.schedule(tc, event("again".getBytes()), results::add);

        assertEquals(Arrays.asList(null, null), results);
        List<PersistedEvent> stored = load(store, tc);
        assertEquals(2, stored.size());
        assertEquals("hello", new String(stored.get(0).getEvent().getPayload().bytes));
        assertEquals("cct", stored.get(0).getEvent().getMetadata().get("via"));
        assertEquals(1, count(store, "transport_contexts"));
        assertEquals(1, pendingJobs().size());
        JobInfo job = pendingJobs().get(0);
        // The latency comes from SchedulerConfig(1000), and the first attempt is numbered 1.
        assertEquals(1000, job.getMinLatencyMillis());
        assertEquals("cct", job.getExtras().getString("backendName"));
        assertEquals(1, job.getExtras().getInt("attemptNumber"));
        // JobScheduler requires the job's service to be declared with the BIND_JOB_SERVICE
        // permission.
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE,
                context.getPackageManager().getServiceInfo(job.getService(), 0).permission);
    }

    @Test
    public void unknownBackendAndFailingBackendReportTheErrorAndStoreNothing() {
        RuntimeException boom = new IllegalStateException("boom");
        DefaultScheduler scheduler = scheduler(name -> "bad".equals(name) ? e -> { throw boom; } : null);
        // No backend is registered for nope, so the callback gets an IllegalArgumentException that
        // names it in quotes.
        scheduler.schedule(new TransportContext("nope", null, Priority.DEFAULT), event(new byte[1]), results::add);
        scheduler.schedule(new TransportContext("bad", null, Priority.DEFAULT), event(new byte[1]), results::add);

        assertTrue(results.get(0) instanceof IllegalArgumentException);
        assertTrue(results.get(0).getMessage().contains("'nope'"));
        // The decorator's exception reaches the callback as the same object, not wrapped.
        assertSame(boom, results.get(1));
        // Neither failure stores an event or books a job.
        assertEquals(0, count(store, "events"));
        assertEquals(0, pendingJobs().size());
    }
}
