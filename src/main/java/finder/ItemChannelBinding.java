/*
 * Inflates one satellite row, finds its five child views by id and casts them by position into the
 * binding's fields; a view that is not found stops inflation with a NullPointerException naming
 * its id.
 */
package finder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of item_channel as SatelliteAdapter's row: a satellite with its orbit
 * position, the azimuth (budgetFirst) and elevation (budgetSecond) seen from the user, and the
 * favourite button.
 */
public final class ItemChannelBinding {
    public final LinearLayout root;
    public final TextView satelliteName;
    public final TextView orbitPosition;
    public final TextView budgetFirst;
    public final TextView budgetSecond;
    public final ImageView favoriteButton;

    public ItemChannelBinding(LinearLayout root, TextView satelliteName, TextView orbitPosition, TextView budgetFirst,
                              TextView budgetSecond, ImageView favoriteButton) {
        this.root = root;
        this.satelliteName = satelliteName;
        this.orbitPosition = orbitPosition;
        this.budgetFirst = budgetFirst;
        this.budgetSecond = budgetSecond;
        this.favoriteButton = favoriteButton;
    }

    public static ItemChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params suited to
        // the parent's type; any attaching is then done by hand below.
        View rootView = inflater.inflate(R.layout.item_channel, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added before the
        // lookups run, so a view that is not found throws while the row is already in parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The order of ids fixes the casts below, from views[0] for the name to views[4] for the
        // favourite button, so change both together.
        int[] ids = {R.id.itemName, R.id.itemOrbit, R.id.itemAzimuth, R.id.itemElevation, R.id.itemFavourite};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemChannelBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (ImageView) views[4]);
    }
}
