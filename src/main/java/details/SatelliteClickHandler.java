/*
 * Forwards a row click to the adapter's satelliteListener, passing the row's satellite.
 */
package details;

import android.view.View;

import fav.FavSatellite;

import refs.ObjectRef;

import satellite.adapter.SatelliteAdapter;

/**
 * A tap on a satellite row: the satellite the row's ref holds at click time goes to the adapter's
 * listener, which opens its details.
 */
public final class SatelliteClickHandler implements View.OnClickListener {
    public final SatelliteAdapter adapter;
    public final ObjectRef satellite;

    public SatelliteClickHandler(SatelliteAdapter adapter, ObjectRef satellite) {
        this.adapter = adapter;
        this.satellite = satellite;
    }

    @Override
    public final void onClick(View view) {
        // The ref's value is cast to FavSatellite, so any other type there throws
        // ClassCastException on click, while null is passed straight on to the listener.
        adapter.satelliteListener.onSatelliteSelected((FavSatellite) satellite.value);
    }
}
