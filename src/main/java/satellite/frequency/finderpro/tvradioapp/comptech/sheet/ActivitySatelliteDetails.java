/*
 * Rebuilds a satellite from string extras, shows its fields and pointing angles, and keeps the
 * satellite in a reference that the channels button's listener reads on click. The static
 * linkBudget turns an orbit position text into a signed longitude and pairs it with the bounds of
 * the shared FrequencyRange. The channel details screen reuses it for a channel's satellite.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.data.Bounds;
import app.favorites.FavoriteClickListener;
import app.ui.FrequencyRange;

import base.AppBaseActivity;

import fav.FavSatellite;

import kotlin.text.StringsKt;

import refs.ObjectRef;

import satellite.data.Satellite;
import satellite.frequency.finderpro.tvradioapp.comptech.R;

import views.LinkBudget;

/**
 * A satellite's details from the extras (satName, satPosition, satFreq, satSRFec, satId), with
 * the azimuth and elevation from the user's position and a button to the satellite's channels.
 */
public class ActivitySatelliteDetails extends AppBaseActivity {
    public final String tag = "ActivitySatelliteDetails";
    public final ObjectRef satellite = new ObjectRef();
    /**
     * True when opened with the "fromHome" extra; the channels button then skips the interstitial.
     */
    public boolean fromHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite_details);
        Intent intent = getIntent();
        fromHome = intent.getBooleanExtra("fromHome", false);
        // The constructor takes frequency, SR FEC, position, name and id in that order, which is
        // not the order the list screen puts the extras in.
        FavSatellite sat = new FavSatellite(intent.getStringExtra("satFreq"), intent.getStringExtra("satSRFec"),
                intent.getStringExtra("satPosition"), intent.getStringExtra("satName"), intent.getStringExtra("satId"));
        satellite.value = sat;
        ((TextView) findViewById(R.id.detailSatName)).setText(sat.satName);
        ((TextView) findViewById(R.id.detailSatPosition)).setText("Orbit Position: " + sat.satPosition);
        ((TextView) findViewById(R.id.detailSatFreq)).setText("Frequency: " + sat.satFreq);
        ((TextView) findViewById(R.id.detailSatSRFec)).setText("SR FEC: " + sat.satSRFec);
        LinkBudget budget = linkBudget(sat.satName, sat.satPosition);
        ((TextView) findViewById(R.id.detailAzimuth)).setText("Azimuth: " + budget.azimuth());
        ((TextView) findViewById(R.id.detailElevation)).setText("Elevation: " + budget.elevation());
        findViewById(R.id.detailChannels).setOnClickListener(new FavoriteClickListener(this, satellite));
        findViewById(R.id.detailBack).setOnClickListener(v -> finish());
    }

    /**
     * The azimuth and elevation of the satellite at an orbit position such as "19.2°E" (the
     * number before "°", negative for "W", as the list rows read it), seen from the shared user
     * position.
     */
    public static LinkBudget linkBudget(String name, String position) {
        // Worked example: "19.2°E" splits on "°" into "19.2" and "E", giving 19.2. "30.0°W" gives
        // 30.0, which the next step negates to -30.0. Text before "°" that is not a number makes
        // parseDouble throw NumberFormatException.
        double longitude = Double.parseDouble(StringsKt.split(position, new String[]{"°"}, false, 0).get(0));
        if (position.endsWith("W")) {
            longitude = -longitude;
        }
        // Creates the shared FrequencyRange on first use under its class lock, so concurrent
        // callers build only one.
        synchronized (FrequencyRange.class) {
            if (FrequencyRange.instance == null) {
                FrequencyRange.instance = new FrequencyRange();
            }
        }
        // Read after the lock is released; once the instance is set, this method never replaces
        // it.
        FrequencyRange range = FrequencyRange.instance;
        return new LinkBudget(new Satellite(name, longitude), new Bounds(range.lowerBound, range.upperBound));
    }
}
