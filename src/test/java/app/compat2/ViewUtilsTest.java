/*
 * Checks how ViewUtils chooses a corner treatment and how its elevation helpers work.
 * setElevationOffset writes to a shape-drawable background. updateParentOffset adds the ancestors'
 * elevations into a drawable only when that drawable has an elevation overlay.
 */
package app.compat2;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void edgeEffectIsCutOnlyForTypeOne() {
        assertTrue(ViewUtils.createCornerTreatment(1) instanceof CutCornerTreatment);
        assertTrue(ViewUtils.createCornerTreatment(0) instanceof RoundedCornerTreatment);
    }

    @Test
    public void elevationGoesToTheShapeBackgroundAndParentsAddUpUnderAnOverlay() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents);
        FrameLayout outer = new FrameLayout(context);
        FrameLayout inner = new FrameLayout(context);
        View view = new View(context);
        outer.addView(inner);
        inner.addView(view);
        outer.setElevation(3f);
        inner.setElevation(2f);
        MaterialShapeDrawable plain = new MaterialShapeDrawable();
        view.setBackground(plain);

        ViewUtils.setElevationOffset(view, 5f);
        assertEquals(5f, plain.getElevation(), 0f);
        ViewUtils.updateParentOffset(view, plain);
        // A drawable without an overlay stays at 0 even though its parents are raised.
        assertEquals(0f, plain.getParentAbsoluteElevation(), 0f);

        MaterialShapeDrawable overlaid = MaterialShapeDrawable.createWithElevationOverlay(context);
        ViewUtils.updateParentOffset(view, overlaid);
        // With an overlay, the parent offset is outer's 3 plus inner's 2, giving 5; the view's own
        // elevation is not included.
        assertEquals(5f, overlaid.getParentAbsoluteElevation(), 0f);
    }
}
