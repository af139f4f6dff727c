/*
 * Inflates item_channel and finds its five required views, failing at once if one is missing, then
 * wraps them in an immutable holder. The root must be a LinearLayout and each found view must have
 * the type it is cast to, or a ClassCastException follows.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of item_channel as ChannelAdapter's row: a channel with its orbit
 * position, the azimuth (carrierValue) and elevation (noiseValue) seen from the user, and the
 * favourite button.
 */
public final class ItemChannelBinding {
    public final LinearLayout root;
    public final TextView channelName;
    public final TextView orbitPosition;
    public final TextView carrierValue;
    public final TextView noiseValue;
    public final ImageView favoriteButton;

    public ItemChannelBinding(LinearLayout root, TextView channelName, TextView orbitPosition, TextView carrierValue,
                              TextView noiseValue, ImageView favoriteButton) {
        this.root = root;
        this.channelName = channelName;
        this.orbitPosition = orbitPosition;
        this.carrierValue = carrierValue;
        this.noiseValue = noiseValue;
        this.favoriteButton = favoriteButton;
    }

    /**
     * parent supplies layout params while attachToRoot stays false; the row is added only when
     * attachToParent is true, and that happens before the lookup, so a missing view still leaves
     * rootView added to parent.
     */
    public static ItemChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_channel, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The order of the ids matches the constructor's view arguments: index 0 name, 1 orbit, 2
        // azimuth, 3 elevation, 4 favourite.
        int[] ids = {R.id.itemName, R.id.itemOrbit, R.id.itemAzimuth, R.id.itemElevation, R.id.itemFavourite};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only views below the root are searched, so an id placed on the root itself counts as
            // missing.
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                // getResourceName turns the int id into its resource name, such as one ending in
                // id/itemOrbit, for the message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemChannelBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (ImageView) views[4]);
    }
}
