/*
 * Forwards measurement events to the sink's listener as message type 3, wrapping the name,
 * timestamp and original parameters in a new Bundle.
 */
package app.analytics;

import android.os.Bundle;

import measurement.MeasurementApi;
import receiver.EventReceiver;

public final class EventForwarder implements MeasurementApi.EventListener {
	public final EventReporter sink;

	public EventForwarder(EventReporter sink) {
		this.sink = sink;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
		// Events with no origin, from the crash origin, or named in the exclusion set are dropped.
		if (!(origin == null || origin.equals("crash"))) {
			if (!EventRules.excludedEvents.contains(name)) {
				Bundle bundle2 = new Bundle();
				bundle2.putString("name", name);
				bundle2.putLong("timestampInMillis", timestamp);
				bundle2.putBundle("params", bundle);
				((EventReceiver)this.sink.listener).onMessage(3, bundle2);
			}
		}
	}
}
