/*
 * Inflates activity_channel_list without a parent, checks its six required views in order, and
 * returns them with the root in one immutable holder.
 */
package bindings;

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
 * The view binding of activity_channel_list, the channel list screen. The azimuth/elevation pair
 * that the rows show is views.LinkBudget.
 */
public final class LinkBudget {
    public final LinearLayout root;
    public final Button backButton;
    public final TextView title;
    public final Button favButton;
    public final TextView emptyView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public LinkBudget(LinearLayout root, Button backButton, TextView title, Button favButton, TextView emptyView,
                      SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.favButton = favButton;
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    public static LinkBudget inflate(LayoutInflater inflater) {
        // With no parent, the layout params that the XML gives the root are not applied until the
        // root is attached somewhere.
        View rootView = inflater.inflate(R.layout.activity_channel_list, null, false);
        // The order matches the constructor after root: back, title, fav, empty, swipe refresh,
        // recycler.
        int[] ids = {R.id.chanBack, R.id.chanTitle, R.id.chanFav, R.id.chanEmpty, R.id.chanSwipeRefresh,
                R.id.chanRecycler};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only descendants of the root are searched, so no required view may be the root
            // itself.
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                // Stops at the first missing id; the ids after it are not checked.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match its XML tag, e.g. chanBack must be a Button and chanSwipeRefresh a
        // SwipeRefreshLayout, or a ClassCastException is thrown.
        return new LinkBudget((LinearLayout) rootView, (Button) views[0], (TextView) views[1], (Button) views[2],
                (TextView) views[3], (SwipeRefreshLayout) views[4], (RecyclerView) views[5]);
    }
}
