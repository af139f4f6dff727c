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
     * Only type 1 gives a CutCornerTreatment. Every other value, including 0 and negatives, gets a
     * RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int type) {
        if (type == 1) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * Does nothing unless the background is a MaterialShapeDrawable.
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
            // Adds up every ancestor and stops at the first parent that is not a View.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += ViewCompat.getElevation(parentView);
            }
            materialDrawable.setParentAbsoluteElevation(elevation);
        }
    }

    public static EdgeTreatment createEdgeTreatment() {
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
