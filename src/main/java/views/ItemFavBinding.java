/*
 * Inflates one favourites row, then finds its name text, detail text and remove button and returns
 * them as a binding. If the layout lacks one of them it fails at once. The lookups run in a fixed
 * order and stop at the first view not found.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of item_fav, one row of either favourites list.
 */
public final class ItemFavBinding {
    public final LinearLayout root;
    public final TextView textFavName;
    public final TextView textFavDetail;
    public final ImageButton buttonFavRemove;

    public ItemFavBinding(LinearLayout root, TextView textFavName, TextView textFavDetail, ImageButton buttonFavRemove) {
        this.root = root;
        this.textFavName = textFavName;
        this.textFavDetail = textFavDetail;
        this.buttonFavRemove = buttonFavRemove;
    }

    public static ItemFavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off and then adding by hand means rootView is always the row
        // itself rather than the parent, while parent still supplies the layout params. parent
        // must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_fav, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // missingId names the first view that was not found.
        int missingId = R.id.textFavName;
        TextView name = (TextView) ViewFinder.findChildViewById(rootView, R.id.textFavName);
        if (name != null) {
            missingId = R.id.textFavDetail;
            TextView detail = (TextView) ViewFinder.findChildViewById(rootView, R.id.textFavDetail);
            if (detail != null) {
                missingId = R.id.buttonFavRemove;
                ImageButton remove = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.buttonFavRemove);
                if (remove != null) {
                    // The cast assumes the layout's root is a LinearLayout; another root type
                    // would throw ClassCastException here.
                    return new ItemFavBinding((LinearLayout) rootView, name, detail, remove);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
