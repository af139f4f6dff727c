/*
 * Tests ListViewAutoScroller's edge and velocity math directly through its fields and methods. It
 * then runs an end-to-end case: a held touch near the bottom of a 400-pixel list must scroll the
 * list and stop when released. Float results are compared against worked numbers with a small
 * tolerance.
 */
package widget.autoscroll;

import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListAutoScrollerTest {

    private final ListViewAutoScroller scroller = new ListViewAutoScroller(new ListView(RuntimeEnvironment.getApplication()));

    @Test
    public void edgeValueFallsAcrossTheEdgeAndDependsOnTheEdgeType() {
        // With the starting edgeType, 50 inside a 200 edge gives 1 - 50/200 = 0.75. Both 250, past
        // the edge, and -10, outside the view, give 0 while the scroller is not animating.
        assertEquals(0.75f, scroller.computeEdgeValue(50, 200), 1e-6f);
        assertEquals(0f, scroller.computeEdgeValue(250, 200), 0f);
        assertEquals(0f, scroller.computeEdgeValue(-10, 200), 0f);
        // Once animating, a point outside the view (-10) counts at full strength, 1.
        scroller.animating = true;
        assertEquals(1f, scroller.computeEdgeValue(-10, 200), 0f);
        // A zero-size edge gives 0 instead of dividing by zero.
        assertEquals(0f, scroller.computeEdgeValue(50, 0), 0f);
        // edgeType 2 changes the outcome: -50 outside the view now gives 0.25, and 50 inside it
        // gives 0.
        scroller.edgeType = 2;
        assertEquals(0.25f, scroller.computeEdgeValue(-50, 200), 1e-6f);
        assertEquals(0f, scroller.computeEdgeValue(50, 200), 0f);
    }

    @Test
    public void velocityPointsAwayFromTheNearEdgeAndIsClamped() {
        // 50 from the top of a 1000 extent gives -0.5625, and 950 gives the mirrored +0.5625. The
        // middle, 500, gives 0.
        assertEquals(-0.5625f, scroller.computeAxisVelocity(1, 50, 1000, 1000), 1e-6f);
        assertEquals(0.5625f, scroller.computeAxisVelocity(1, 950, 1000, 1000), 1e-6f);
        assertEquals(0f, scroller.computeAxisVelocity(1, 500, 1000, 1000), 0f);
        // A small target velocity (10) is raised to the axis minimum, and a large one (100000) is
        // capped at the maximum, keeping its sign.
        assertEquals(scroller.minimumVelocities[1], scroller.computeAxisVelocity(1, 950, 1000, 10), 0f);
        assertEquals(-scroller.maximumVelocities[1], scroller.computeAxisVelocity(1, 50, 1000, 100000), 0f);
    }

    @Test
    public void holdingTheTouchNearTheBottomScrollsTheListUntilRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(100, "Astra 19.2E")));
        // 100 rows in a 400 by 400 list are more than fit, so the list has room to scroll.
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 400));
        ShadowLooper.idleMainLooper();
        // While paused, the choreographer's frames follow the main looper clock that hold()
        // advances, instead of running at once.
        ShadowChoreographer.setPaused(true);
        ListViewAutoScroller autoScroller = new ListViewAutoScroller(list);
        autoScroller.enabled = true;
        list.setOnTouchListener(autoScroller);

        // y 395 is 5 pixels above the list's bottom, deep inside the edge, so the down event alone
        // must start the animation.
        touch(list, MotionEvent.ACTION_DOWN, 395);
        assertTrue(autoScroller.animating);
        hold();
        assertTrue(list.getFirstVisiblePosition() > 0);
        touch(list, MotionEvent.ACTION_UP, 395);
        hold();
        assertFalse(autoScroller.animating);
        // The list can still scroll after the release, so the scrolling stopped because of the
        // release, not because it reached the end.
        assertTrue(autoScroller.canScrollTarget());
    }

    private static void hold() {
        // 60 frames of 16 ms each, about one second of looper time.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void touch(ListView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x 200, the middle of the width, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, 200, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
