package app.compat2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class ViewUtils {
    /**
     * Only type 1 selects d_2. Every other value, including 0 and negatives, gets h_2.
     */
    public static CornerTreatment createEdgeEffect(int type) {
        if (type == 1) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * Does nothing unless the background is an f_2. x() is called only when the offset actually
     * changes.
     */
    public static void setElevationOffset(View view, float offset) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(offset);
        }
    }

    // Sums the elevation of all parent views into the drawable when its elevation overlay is enabled
    public static void updateParentOffset(View view, MaterialShapeDrawable materialDrawable) {
        boolean overlayEnabled = false;
        if (materialDrawable.isElevationOverlayEnabled()) {
            overlayEnabled = true;
        }
        if (overlayEnabled) {
            float elevation = 0.0F;
            // Adds up every ancestor and stops at the first parent that is not a View. x() is
            // called only when the total changes.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += ViewCompat.getElevation(parentView);
            }
            materialDrawable.setParentAbsoluteElevation(elevation);
        }
    }

    public static EdgeTreatment createEdgeInterpolator() {
        return new EdgeTreatment();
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
