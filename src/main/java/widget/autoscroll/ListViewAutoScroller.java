/*
 * Hands the ListView to ListAutoScroller and also keeps it typed as a ListView, so reaching it
 * needs no cast.
 */
package widget.autoscroll;

import android.widget.ListView;

/**
 * The auto-scroller for a ListView: list is the ListView that ListAutoScroller checks and scrolls.
 */
public class ListViewAutoScroller extends ListAutoScroller {
    public final ListView list;

    public ListViewAutoScroller(ListView target) {
        super(target);
        this.list = target;
    }
}
