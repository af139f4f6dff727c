/*
 * Both tests capture the listener that EventFilter or EventReporter registers through its first
 * argument, then feed events to it directly. Every id and extras bundle passed on to the receiver
 * is recorded.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import eventnames.EventNames;
import java.util.ArrayList;
import java.util.List;
import measurement.MeasurementApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import receiver.EventReceiver;

@RunWith(RobolectricTestRunner.class)
public class EventFilterTest {

    private final List<MeasurementApi.EventListener> listeners = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private final List<Bundle> sent = new ArrayList<>();
    private final EventReceiver receiver = (id, extras) -> { ids.add(id); sent.add(extras); };

    @Test
    public void filterPassesOnlyAllowedNamesUnderTheirAlias() {
        EventFilter filter = new EventFilter(listeners::add, receiver);
        MeasurementApi.EventListener listener = listeners.get(0);
        // This event is dropped, because no name has been allowed yet.
        listener.onEvent("app", "purchase", new Bundle(), 1);
        filter.allowedEvents.add("purchase");
        filter.allowedEvents.add("open");
        // The alias map is static and shared, so the finally block removes the entry even if a
        // call throws.
        EventNames.aliases.put("purchase", "buy");
        try {
            listener.onEvent("app", "purchase", new Bundle(), 1);
            listener.onEvent("app", "open", new Bundle(), 1);
        } finally {
            EventNames.aliases.remove("purchase");
        }
        assertEquals(List.of(2, 2), ids);
        // The forwarded name is the alias when one exists, and otherwise the event's own name.
        assertEquals("buy", sent.get(0).getString("events"));
        assertEquals("open", sent.get(1).getString("events"));
    }

    @Test
    public void forwarderDropsCrashNullAndExcludedEventsAndForwardsTheRest() {
        new EventReporter(listeners::add, receiver);
        MeasurementApi.EventListener listener = listeners.get(0);
        Bundle params = new Bundle();
        EventRules.excludedEvents.add("skip");
        try {
            listener.onEvent("crash", "go", params, 1);
            listener.onEvent(null, "go", params, 1);
            listener.onEvent("app", "skip", params, 1);
            // Of these four events only the last passes: a crash origin, a null origin and an
            // excluded name are all dropped.
            listener.onEvent("app", "go", params, 9);
        } finally {
            EventRules.excludedEvents.remove("skip");
        }
        assertEquals(List.of(3), ids);
        assertEquals("go", sent.get(0).getString("name"));
        assertEquals(9L, sent.get(0).getLong("timestampInMillis"));
        // params is forwarded as the same bundle object, and the timestamp is stored as a long.
        assertSame(params, sent.get(0).getBundle("params"));
    }
}
