package widget.autoscroll;

import android.widget.ListView;

/**
 * The auto-scroller for a ListView: D is the list that ListAutoScroller checks and scrolls.
 */
public class e_2 extends ListAutoScroller {
    public final ListView D;

    public e_2(ListView target) {
        super(target);
        this.D = target;
    }
}
