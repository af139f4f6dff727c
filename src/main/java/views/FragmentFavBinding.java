/*
 * Carries the views of one favourites tab, handed in already found, so one type serves both the
 * satellites and channels layouts. which is the only thing that tells the two apart, and nothing
 * here inflates, looks up or checks the views.
 */
package views;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of both favourites tabs (fragment_fav_satellites and fragment_fav_channels,
 * which hold the same ids). which is 1 for the satellites tab and 0 for the channels tab.
 */
public final class FragmentFavBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    /**
     * The message shown instead of the list when there are no favourites.
     */
    public final TextView emptyView;
    public final int which;

    public FragmentFavBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyView, int which) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.which = which;
    }
}
