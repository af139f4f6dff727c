/*
 * Rebuilds one channel from string extras, shows its fields and the pointing angles of its
 * satellite, and wires two buttons. The channel is kept in the channel reference, so the
 * satellites button's listener can read it when clicked. The angles come from
 * ActivitySatelliteDetails.linkBudget, called with the channel's satellite name and position.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.favorites.DetailClickListener;

import base.AppBaseActivity;

import fav.FavChannel;

import refs.ObjectRef;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

import views.LinkBudget;

/**
 * A channel's details from the extras (channelName, satFreq, satelliteId, satSRFec, satPosition,
 * satName, channelId, channelSRFEC, channelFreq), with the azimuth and elevation of its satellite
 * from the user's position and a button to the satellites carrying the channel.
 */
public class ActivityChannelDetails extends AppBaseActivity {
    public final String tag = "ActivityChannelDetails";
    /**
     * Filled in onCreate before the listener that reads it is created.
     */
    public final ObjectRef channel = new ObjectRef();
    /**
     * True when opened with the "fromHome" extra; the satellites button then skips the
     * interstitial.
     */
    public boolean fromHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_details);
        Intent intent = getIntent();
        fromHome = intent.getBooleanExtra("fromHome", false);
        // Arguments follow the order of FavChannel's constructor, which differs from the order the
        // texts are shown. A missing extra becomes null and appears as the text "null" in the
        // concatenations below.
        FavChannel chan = new FavChannel(intent.getStringExtra("channelName"), intent.getStringExtra("satFreq"),
                intent.getStringExtra("satelliteId"), intent.getStringExtra("satSRFec"),
                intent.getStringExtra("satPosition"), intent.getStringExtra("satName"),
                intent.getStringExtra("channelId"), intent.getStringExtra("channelSRFEC"),
                intent.getStringExtra("channelFreq"));
        channel.value = chan;
        ((TextView) findViewById(R.id.detailChannelName)).setText(chan.channelName);
        ((TextView) findViewById(R.id.detailChannelFreq)).setText("Channel Frequency: " + chan.channelFreq + "  SR FEC: " + chan.channelSRFEC);
        ((TextView) findViewById(R.id.detailSatName)).setText("Satellite: " + chan.satName);
        ((TextView) findViewById(R.id.detailSatPosition)).setText("Orbit Position: " + chan.satPosition);
        ((TextView) findViewById(R.id.detailSatFreq)).setText("Satellite Frequency: " + chan.satFreq);
        ((TextView) findViewById(R.id.detailSatSRFec)).setText("SR FEC: " + chan.satSRFec);
        // Parses satPosition. A position without a number before the degree sign makes
        // Double.parseDouble throw before the buttons are wired.
        LinkBudget budget = ActivitySatelliteDetails.linkBudget(chan.satName, chan.satPosition);
        ((TextView) findViewById(R.id.detailAzimuth)).setText("Azimuth: " + budget.azimuth());
        ((TextView) findViewById(R.id.detailElevation)).setText("Elevation: " + budget.elevation());
        findViewById(R.id.detailSatellites).setOnClickListener(new DetailClickListener(this, channel));
        // Back only finishes this screen; the screen that opened it stays underneath.
        findViewById(R.id.detailBack).setOnClickListener(v -> finish());
    }
}
