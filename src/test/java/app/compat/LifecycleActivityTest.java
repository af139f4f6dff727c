/*
 * Checks that the activity's lifecycle registry reaches RESUMED after Robolectric's setup. It also
 * checks that the registry drops to CREATED as soon as instance state is saved, with no pause or
 * stop called first.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {

    @Test
    public void registryFollowsTheActivityAndDropsToCreatedOnSave() {
        ActivityController<LifecycleActivity> controller =
                Robolectric.buildActivity(LifecycleActivity.class).setup();
        Lifecycle lifecycle = controller.get().getLifecycle();
        assertEquals(Lifecycle.State.RESUMED, lifecycle.getCurrentState());
        // Only saveInstanceState runs here, so saving alone causes the drop.
        controller.saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, lifecycle.getCurrentState());
    }
}
