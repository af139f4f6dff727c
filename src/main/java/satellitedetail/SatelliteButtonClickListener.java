/*
 * Builds a share text from a favourite satellite and hands it to AppHelper.shareApp together with
 * the fragment's activity. The satellite and fragment are fixed at construction, so each sheet
 * gets its own listener.
 */
package satellitedetail;

import android.view.View;

import app.common.AppHelper;
import app.ui.satellite.FavSatellitesFragment;

import fav.FavSatellite;

/**
 * The share button of a favourite satellite's bottom sheet: shares the satellite's details as text,
 * one "Label:value" line per field, e.g. "Satellite Name:X\nOrbit Position:Y\nFrequency:Z\nSR FEC:W".
 */
public final class SatelliteButtonClickListener implements View.OnClickListener {
    public final FavSatellite satellite;
    public final FavSatellitesFragment fragment;

    public SatelliteButtonClickListener(FavSatellite satellite, FavSatellitesFragment fragment) {
        this.satellite = satellite;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StringBuilder text = new StringBuilder();
        text.append("Satellite Name:" + this.satellite.satName);
        text.append("\n");
        text.append("Orbit Position:" + this.satellite.satPosition);
        text.append("\n");
        text.append("Frequency:" + this.satellite.satFreq);
        text.append("\n");
        // No newline follows this last line.
        text.append("SR FEC:" + this.satellite.satSRFec);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is tapped.
        AppHelper.shareApp(text.toString(), this.fragment.requireActivity());
    }
}
