package app.compat2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import k5.xb_2;

import m0.v_2;
import m0.y_2;

import y6.d_2;
import y6.e_2;
import y6.f_2;
import y6.h_2;

public class ViewUtils {
    /**
     * Only type 1 selects d_2. Every other value, including 0 and negatives, gets h_2.
     */
    public static xb_2 createEdgeEffect(int type) {
        if (type == 1) {
            return new d_2();
        }
        return new h_2();
    }

    /**
     * Does nothing unless the background is an f_2. x() is called only when the offset actually
     * changes.
     */
    public static void setElevationOffset(View view, float offset) {
        Drawable background = view.getBackground();
        if (background instanceof f_2) {
            f_2 materialDrawable = (f_2) background;
            f_2.b_2 state = materialDrawable.a;
            if (state.o != offset) {
                state.o = offset;
                materialDrawable.x();
            }
        }
    }

    // Sums the elevation of all parent views into the drawable when its elevation overlay is enabled
    public static void updateParentOffset(View view, f_2 materialDrawable) {
        p6.a_2 elevationOverlay = materialDrawable.a.b;
        boolean overlayEnabled = false;
        if (elevationOverlay != null && elevationOverlay.a) {
            overlayEnabled = true;
        }
        if (overlayEnabled) {
            float elevation = 0.0F;
            // Adds up every ancestor and stops at the first parent that is not a View. x() is
            // called only when the total changes.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, y_2> weakHashMap = v_2.a;
                elevation += v_2.i_2.i(parentView);
            }
            f_2.b_2 state = materialDrawable.a;
            if (state.n != elevation) {
                state.n = elevation;
                materialDrawable.x();
            }
        }
    }

    public static e_2 createEdgeInterpolator() {
        return new e_2(0);
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other Throwable returns
     * normally so the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }
}
