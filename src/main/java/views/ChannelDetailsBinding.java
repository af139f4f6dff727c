/*
 * Inflates the favourite channel bottom sheet and resolves its eight text views and two buttons by
 * id into final fields, so the code filling the sheet reads them directly. inflate throws as soon
 * as one id is absent.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of bs_channel_details, the bottom sheet of a favourite channel.
 */
public final class ChannelDetailsBinding {
    public final LinearLayout root;
    public final TextView channelNameView;
    public final TextView channelFreqView;
    public final TextView satNameView;
    public final TextView satPositionView;
    public final TextView satFreqView;
    public final TextView satSRFecView;
    public final TextView azimuthView;
    public final TextView elevationView;
    public final Button detailsButton;
    public final Button channelsButton;

    public ChannelDetailsBinding(LinearLayout root, TextView channelNameView, TextView channelFreqView,
                                 TextView satNameView, TextView satPositionView, TextView satFreqView,
                                 TextView satSRFecView, TextView azimuthView, TextView elevationView,
                                 Button detailsButton, Button channelsButton) {
        this.root = root;
        this.channelNameView = channelNameView;
        this.channelFreqView = channelFreqView;
        this.satNameView = satNameView;
        this.satPositionView = satPositionView;
        this.satFreqView = satFreqView;
        this.satSRFecView = satSRFecView;
        this.azimuthView = azimuthView;
        this.elevationView = elevationView;
        this.detailsButton = detailsButton;
        this.channelsButton = channelsButton;
    }

    public static ChannelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root the parent's layout
        // params, while the adding is left to the step below.
        View rootView = inflater.inflate(R.layout.bs_channel_details, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // This index order is what the casts below expect: the six channel and satellite texts,
        // then azimuth, elevation, and the details and channels buttons.
        int[] ids = {R.id.channelNameView, R.id.channelFreqView, R.id.satNameView, R.id.satPositionView,
                R.id.satFreqView, R.id.satSRFecView, R.id.azimuthView, R.id.elevationView,
                R.id.detailsButton, R.id.channelsButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                // The lookup runs after the optional addView, so with attachToParent true a
                // missing view throws while the root is already in parent.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ChannelDetailsBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7], (Button) views[8], (Button) views[9]);
    }
}
