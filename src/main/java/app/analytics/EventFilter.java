/*
 * Holds a set of allowed event names and the listener that receives them, and registers an
 * EventNameListener for itself once both fields are set.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

import connector.AnalyticsBridge;
import measurement.MeasurementApi;

public final class EventFilter {
	public final AnalyticsBridge.Listener analytics;
	public final Set<String> allowedEvents;

	public EventFilter(MeasurementApi measurementApi, AnalyticsBridge.Listener listener) {
		this.analytics = listener;
		this.allowedEvents = new HashSet<>();
		measurementApi.registerOnEventListener(new EventNameListener(this));
	}
}
