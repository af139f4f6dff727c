/*
 * Inflates activity_countries without a parent and looks up its back button, refresh layout and
 * list by id, failing at once when one is absent. The result holds direct references, so the
 * activity needs no further lookups.
 */
package scheduling;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewFinder;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The view binding of activity_countries, the countries list screen.
 */
public final class CountriesBinding {
    public final LinearLayout root;
    public final Button backButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public CountriesBinding(LinearLayout root, Button backButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public static CountriesBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_countries, null, false);
        // The order of ids fixes the array indices the casts below rely on: 0 is the back button,
        // 1 the refresh layout and 2 the list.
        int[] ids = {R.id.countriesBack, R.id.countriesSwipeRefresh, R.id.countriesRecycler};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            // The message names the first view that was not found.
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new CountriesBinding((LinearLayout) rootView, (Button) views[0], (SwipeRefreshLayout) views[1],
                (RecyclerView) views[2]);
    }
}
