/*
 * Static helpers for list tests; row() forces a layout pass before it reads a row.
 */
package testsupport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Lays out a list and returns a row's view; reads a text view's text. */
public final class Rows {

    private Rows() {
    }

    public static View row(RecyclerView list, int position) {
        // Without a measure and a layout the list binds no rows. A position that falls outside the
        // 1000 by 3000 box has no holder and gives a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
