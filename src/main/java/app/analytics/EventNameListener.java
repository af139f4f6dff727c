/*
 * Reports only events whose names are in the filter's allowed set, sending the name, or its alias
 * when one exists, as message type 2.
 */
package app.analytics;

import android.os.Bundle;

import eventnames.EventNames;
import measurement.MeasurementApi;
import receiver.EventReceiver;

public final class EventNameListener implements MeasurementApi.EventListener {
	public final EventFilter filter;

	public EventNameListener(EventFilter filter) {
		this.filter = filter;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
		if (this.filter.allowedEvents.contains(name)) {
			// The incoming parameters are discarded; only the name is sent, under the events key.
			bundle = new Bundle();
			String alias = EventNames.getAlias(name);
			if (alias != null) {
				name = alias;
			}
			bundle.putString("events", name);
			((EventReceiver)this.filter.analytics).onMessage(2, bundle);
		}
	}
}
