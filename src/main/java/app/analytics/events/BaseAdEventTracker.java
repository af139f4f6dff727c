package app.analytics.events;

import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;
import java.util.Objects;

/**
 * class for tracking ad events
 */
public abstract class BaseAdEventTracker {
    
    /**
     * Every event goes through this one tracker. It is fixed at construction.
     */
    public final d_2 tracker;
    
    public BaseAdEventTracker(d_2 tracker) {
        this.tracker = tracker;
    }
    
    /**
     * sends an event to the tracker
     */
    public final void sendEvent(com.ironsource.mediationsdk.adunit.b.b_2 event) {
        d_2 tracker = this.tracker;
        // A null tracker throws NullPointerException before any event is recorded.
        Objects.requireNonNull(tracker);
        // Null means no extra parameters. The timestamp is wall-clock milliseconds taken at send
        // time.
        tracker.b(event, null, System.currentTimeMillis());
    }
    
    /**
     * sends an event to the tracker with optional parameters
     */
    public final void sendEventWithParams(com.ironsource.mediationsdk.adunit.b.b_2 event, Map<String, Object> params) {
        d_2 tracker = this.tracker;
        Objects.requireNonNull(tracker);
        tracker.b(event, params, System.currentTimeMillis());
    }
}
