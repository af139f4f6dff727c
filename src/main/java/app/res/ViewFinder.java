/*
 * Searches the direct children of rootView in order, each with findViewById over its own subtree,
 * and returns the first match or null.
 */
package app.res;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of an inflated layout, as a view binding does.
 */
public final class ViewFinder {

    public static View findChildViewById(View rootView, int id) {
        // A root that is not a group has no children to search, so the result is null even when
        // the root itself has the id.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // The root is never matched itself: a root and a child that both have id X return the
        // child.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The cast is unchecked, so a view of another type fails with ClassCastException where the
     * caller assigns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View rootView, int id) {
        return (T) findChildViewById(rootView, id);
    }
}
