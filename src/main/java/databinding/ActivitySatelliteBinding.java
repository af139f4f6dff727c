/*
 * Inflates the satellite list layout and looks up its seven child views by id, stopping with a
 * NullPointerException if any is not found. The found views are cast by position and handed to the
 * constructor, which keeps them as public final fields for the screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of activity_satellite, the satellite list screen.
 */
public final class ActivitySatelliteBinding {
    public final LinearLayout root;
    public final Button backButton;
    public final TextView title;
    public final Button continentsButton;
    public final Button favButton;
    public final TextView emptyView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public ActivitySatelliteBinding(LinearLayout root, Button backButton, TextView title, Button continentsButton,
                                    Button favButton, TextView emptyView, SwipeRefreshLayout swipeRefresh,
                                    RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.continentsButton = continentsButton;
        this.favButton = favButton;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public static ActivitySatelliteBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied as layout params
        // during inflation.
        View rootView = inflater.inflate(R.layout.activity_satellite, null, false);
        // The order of ids must match the indexes cast below, from views[0] satBack as the back
        // button to views[6] satRecycler as the list, so a new view goes into both places.
        int[] ids = {R.id.satBack, R.id.satTitle, R.id.satContinents, R.id.satFav, R.id.satEmpty,
                R.id.satSwipeRefresh, R.id.satRecycler};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast to LinearLayout, so a layout whose top view is another type throws
        // ClassCastException here.
        return new ActivitySatelliteBinding((LinearLayout) rootView, (Button) views[0], (TextView) views[1],
                (Button) views[2], (Button) views[3], (TextView) views[4], (SwipeRefreshLayout) views[5],
                (RecyclerView) views[6]);
    }
}
