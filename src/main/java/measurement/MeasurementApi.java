/*
 * Registered listeners receive each event's origin, name, parameter Bundle and timestamp through
 * onEvent.
 */
package measurement;

import android.os.Bundle;

/**
 * The analytics measurement side: it tells each registered listener about every event logged.
 */
public interface MeasurementApi {

    void registerOnEventListener(EventListener listener);

    interface EventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
