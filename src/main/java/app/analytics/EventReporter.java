/*
 * Registration happens in the constructor, so a reporter forwards events from creation on; the
 * forwarder is given this reporter so it can reach listener.
 */
package app.analytics;

import connector.AnalyticsBridge;
import measurement.MeasurementApi;

/**
 * Forwards the measured events to listener through an EventForwarder.
 */
public final class EventReporter {
	public final AnalyticsBridge.Listener listener;

	public EventReporter(MeasurementApi measurementApi, AnalyticsBridge.Listener listener) {
		this.listener = listener;
		measurementApi.registerOnEventListener(new EventForwarder(this));
	}
}
