/*
 * Holds the four views of one continent row exactly as passed to the constructor; there is no
 * inflate or lookup here, so nothing checks that a view is non-null or of the expected kind.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/**
 * The view binding of contient_row, one continent in the continents sheet. ContinentAdapter
 * writes the continent's name into range (the view with id Asia) and its satellite count into
 * selected (the view with id range); icon is the view with id selected.
 */
public final class ContinentRowBinding {
    public final ConstraintLayout root;
    public final TextView range;
    public final TextView selected;
    public final AppCompatImageView icon;

    public ContinentRowBinding(ConstraintLayout root, TextView range, TextView selected, AppCompatImageView icon) {
        this.root = root;
        this.range = range;
        this.selected = selected;
        this.icon = icon;
    }
}
