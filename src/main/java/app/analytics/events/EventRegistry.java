/*
 * Creates an a_2 definition bound to builder from minTs and maxTs and stores it in registry under
 * eventKey, replacing any entry already under that key.
 */
package app.analytics.events;

import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public final class EventRegistry {
    /**
     * Registers an event definition in the supplied map.
     */
    public static void putEvent(
            d_2 builder,
            int minTs,
            int maxTs,
            Map registry,
            com.ironsource.mediationsdk.adunit.b.b_2 eventKey) {
        d_2.a_2 eventDef = builder.new a_2(minTs, maxTs);
        registry.put(eventKey, eventDef);
    }
}
