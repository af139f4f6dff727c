/*
 * Scrolls a list on its own while a finger rests near an edge of the touched view. onTouch turns
 * each DOWN or MOVE position into per-axis velocities and, when canScrollTarget allows, starts
 * ScrollRunnable; the first start of a gesture waits the tap timeout. The runnable reposts itself
 * every animation frame and scrolls by the vertical velocity times a ramp slope times the elapsed
 * time. UP or CANCEL calls updateScroller to begin a ramp-down, and the runnable stops when that
 * ends or the list can move no further. In every per-axis array, index 0 is x and index 1 is y.
 */
package widget.autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;


public abstract class ListAutoScroller implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * Set when a scroll starts and cleared when the runnable stops; while it is true, onTouch
     * starts nothing new.
     */
    public boolean animating;
    /**
     * Defaults to false, and while false onTouch ignores every event.
     */
    public boolean enabled;
    /**
     * Selects the curve in computeEdgeValue: 0 and 1 act inside the edge band, 1 also gives full
     * speed past the view's edge while animating, and 2 acts only outside the view.
     */
    public int edgeType;
    /**
     * Cleared by DOWN and set after a start, so only the first start of a gesture waits
     * delayTimeout.
     */
    public boolean alreadyDelayed;
    public int delayTimeout;
    public float[] rampUpRates;
    public float[] minimumVelocities;
    public float[] maximumVelocities;
    /**
     * Set at each start. The runnable's first frame clears it after resetting timing; if
     * updateScroller finds it still set, it cancels the pending start instead of ramping down.
     */
    public boolean needsReset;
    public boolean needsCancel;
    public float[] relativeEdges;
    public float[] maximumEdges;
    public final ScrollerState scroller;
    public final View target;
    public final Interpolator edgeInterpolator;
    public Runnable scrollRunnable;

    public ListAutoScroller(View view) {
        this.scroller = new ScrollerState();
        this.edgeInterpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0F, 0.0F};
        // Float.MAX_VALUE means no limit.
        this.maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.rampUpRates = new float[]{0.0F, 0.0F};
        this.minimumVelocities = new float[]{0.0F, 0.0F};
        this.maximumVelocities = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.target = view;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density;
        // Pixels per second are rounded, then divided by 1000 into pixels per millisecond. At
        // density 2, 1575 dp/s gives 3150, a cap of 3.15 px/ms, and 315 dp/s gives a floor of 0.63
        // px/ms.
        int velocity = (int) (density * 1575.0F + 0.5F);
        this.maximumVelocities[1] = velocity / 1000.0F;
        this.maximumVelocities[0] = velocity / 1000.0F;

        velocity = (int) (density * 315.0F + 0.5F);
        this.minimumVelocities[1] = velocity / 1000.0F;
        this.minimumVelocities[0] = velocity / 1000.0F;

        this.edgeType = 1;

        this.maximumEdges[1] = Float.MAX_VALUE;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.relativeEdges[1] = 0.2F;
        this.relativeEdges[0] = 0.2F;

        // Full-edge speed is 0.001 times the target's size per millisecond, so a 1000 px list gets
        // 1.0 px/ms before the min and max clamps.
        this.rampUpRates[1] = 0.001F;
        this.rampUpRates[0] = 0.001F;

        this.delayTimeout = tapTimeout;

        this.scroller.rampUpDuration = 500;
        this.scroller.rampDownDuration = 500;
    }

    public static float constrain(float value, float min, float max) {
        return (value > max) ? max : ((value < min) ? min : value);
    }

    /**
     * The band is relativeEdge times viewSize, capped by maximumEdge; the leading edge value is
     * subtracted from the trailing one, so the result is negative near the start and positive near
     * the end. Example: viewSize 1000, band 200 and position 900 give 0.5, which the interpolator
     * squares to 0.25. Times 0.001 × 1000 that is 0.25 px/ms, raised to the 0.63 minimum at
     * density 2.
     */
    public final float computeAxisVelocity(int index, float position, float viewSize, float targetSize) {
        float edgeSize = constrain(this.relativeEdges[index] * viewSize, 0.0F, this.maximumEdges[index]);
        float leadingValue = computeEdgeValue(position, edgeSize);
        float value = computeEdgeValue(viewSize - position, edgeSize) - leadingValue;
        float edgeValue;
        if (value < 0.0F) {
            edgeValue = constrain(-this.edgeInterpolator.getInterpolation(-value), -1.0F, 1.0F);
        } else if (!(value > 0.0F)) {
            edgeValue = 0.0F;
        } else {
            edgeValue = constrain(this.edgeInterpolator.getInterpolation(value), -1.0F, 1.0F);
        }
        // Returning early matters: clamping a zero would lift it to the minimum velocity and
        // scroll while the finger is outside both bands.
        if (edgeValue == 0.0F) {
            return 0.0F;
        }
        float relativeVelocity = this.rampUpRates[index] * targetSize;
        float minimumVelocity = this.minimumVelocities[index];
        float maximumVelocity = this.maximumVelocities[index];
        return (edgeValue > 0.0F) ?
                constrain(edgeValue * relativeVelocity, minimumVelocity, maximumVelocity)
                : -constrain(-edgeValue * relativeVelocity, minimumVelocity, maximumVelocity);
    }

    /**
     * value is the distance in from one edge. Types 0 and 1 give 1 at the edge, falling linearly
     * to 0 at the band's inner end; for example, 50 into a 200 band gives 0.75. Type 2 gives 0
     * inside and distance over band outside, so −100 gives 0.5. A zero band returns 0 before any
     * division.
     */
    public final float computeEdgeValue(float value, float edge) {
        if (edge == 0.0F) {
            return 0.0F;
        }
        switch (this.edgeType) {
            case 0:
            case 1:
                if (value < edge) {
                    if (value >= 0.0F) {
                        return 1.0F - value / edge;
                    }
                    if (this.animating && this.edgeType == 1) {
                        return 1.0F;
                    }
                }
                return 0.0F;

            case 2:
                if (value < 0.0F) {
                    return value / -edge;
                }
        }
        return 0.0F;
    }

    /**
     * Starts the ramp-down, whose length is the time scrolled so far clamped to
     * 0..rampDownDuration; dampingFactor keeps the ramp-up factor reached. Example: UP 200 ms
     * after the start gives effectiveRampDown 200 and factor 0.2, so the factor resumes at 0.8,
     * whose slope 0.64 equals the slope at 0.2.
     */
    public final void updateScroller() {
        if (this.needsReset) {
            this.animating = false;
            return;
        }
        ScrollerState scrollerState = this.scroller;

        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int elapsedTime = (int) (currentTime - scrollerState.startTime);
        int duration = scrollerState.rampDownDuration;
        if (elapsedTime > duration) {
            elapsedTime = duration;
        }
        if (elapsedTime < 0) {
            elapsedTime = 0;
        }
        scrollerState.effectiveRampDown = elapsedTime;
        scrollerState.dampingFactor = scrollerState.computeScrollFactor(currentTime);
        scrollerState.stopTime = currentTime;
    }

    public boolean canScrollTarget() {
        ScrollerState scrollerState = this.scroller;
        // v / |v| gives ±1, and a zero velocity gives NaN, which the int cast turns into 0, so
        // nothing scrolls.
        int directionY = (int) (scrollerState.velocityY / Math.abs(scrollerState.velocityY));
        int directionX = (int) (scrollerState.velocityX / Math.abs(scrollerState.velocityX));
        if (directionY != 0) {
            // Assumes this is a ListViewAutoScroller; any other subclass throws ClassCastException.
            ListViewAutoScroller listView = (ListViewAutoScroller) this;
            int count = listView.list.getCount();
            int childCount = listView.list.getChildCount();
            if (count == 0) {
                return false;
            }

            int firstVisibleHeadPosition = listView.list.getFirstVisiblePosition();
            // Moving down needs items past the visible ones or a last child sticking out below the
            // list. Moving up needs a first visible position above 0 or a first child cut off at
            // the top. Example: 50 items, first visible 45 and 5 children leave only the last
            // child's bottom to decide.
            if (directionY > 0) {
                return (firstVisibleHeadPosition + childCount < count)
                        || (listView.list.getChildAt(childCount - 1).getBottom() > listView.list.getHeight());
            }
            if (directionY < 0) {
                return (firstVisibleHeadPosition > 0)
                        || (listView.list.getChildAt(0).getTop() < 0);
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        ScrollerState scrollerState;

        switch (event.getActionMasked()) {
            // DOWN resets the per-gesture flags, then computes velocity like MOVE.
            case MotionEvent.ACTION_DOWN:
                this.needsCancel = true;
                this.alreadyDelayed = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float xVelocity = computeAxisVelocity(0, event.getX(), view.getWidth(), this.target.getWidth());
                float yVelocity = computeAxisVelocity(1, event.getY(), view.getHeight(), this.target.getHeight());
                scrollerState = this.scroller;
                scrollerState.velocityX = xVelocity;
                scrollerState.velocityY = yVelocity;
                // Only the first qualifying event starts the runnable; later MOVEs just update the
                // velocities it reads each frame.
                if (!this.animating && this.canScrollTarget()) {
                    if (this.scrollRunnable == null) {
                        this.scrollRunnable = new ScrollRunnable();
                    }
                    this.animating = true;
                    this.needsReset = true;
                    if (!this.alreadyDelayed && this.delayTimeout > 0) {
                        View targetView = this.target;
                        Runnable runnable = this.scrollRunnable;
                        ViewCompat.postOnAnimationDelayed(targetView, runnable, delayTimeout);
                    } else {
                        this.scrollRunnable.run();
                    }
                    this.alreadyDelayed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.updateScroller();
                break;
        }

        // Always false, so the view's own touch handling still gets every event.
        return false;
    }

    public static class ScrollerState {
        public float velocityX;
        public float velocityY;
        public long startTime;
        public long stopTime;
        public long lastUpdateTime;
        public float dampingFactor;
        public int deltaX;
        public int deltaY;
        public int rampUpDuration;
        public int rampDownDuration;
        public int effectiveRampDown;

        public ScrollerState() {
            this.startTime = Long.MIN_VALUE;
            // −1 means no ramp-down has begun.
            this.stopTime = -1L;
            this.lastUpdateTime = 0L;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        /**
         * Before stop, the factor climbs linearly from 0 to 0.5 over rampUpDuration, so 250 ms of
         * 500 gives 0.25. After stop, it rises from 1 − dampingFactor to 1 over effectiveRampDown.
         */
        public final float computeScrollFactor(long currentTime) {
            if (currentTime < this.startTime) {
                return 0.0F;
            }

            long stopTime = this.stopTime;
            if (stopTime < 0L || currentTime < stopTime) {
                currentTime -= this.startTime;
                int duration = this.rampUpDuration;
                return constrain((float) currentTime / duration, 0.0F, 1.0F) * 0.5F;
            }
            long elapsedTime = currentTime - stopTime;
            float factor = this.dampingFactor;
            return (1.0F - factor) + factor
                    * constrain((float) elapsedTime / effectiveRampDown, 0.0F, 1.0F);
        }
    }

    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (!ListAutoScroller.this.animating) {
                return;
            }

            ScrollerState scrollerState;
            MotionEvent cancelEvent;

            if (ListAutoScroller.this.needsReset) {
                ListAutoScroller.this.needsReset = false;
                scrollerState = ListAutoScroller.this.scroller;

                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                scrollerState.startTime = currentTime;
                scrollerState.stopTime = -1L;
                scrollerState.lastUpdateTime = currentTime;
                scrollerState.dampingFactor = 0.5F;
                scrollerState.deltaX = 0;
                scrollerState.deltaY = 0;
            }

            boolean finishScrolling;

            scrollerState = ListAutoScroller.this.scroller;
            // stopTime is positive only after updateScroller, and scrolling ends once
            // effectiveRampDown has passed since then.
            finishScrolling = scrollerState.stopTime > 0L
                    && AnimationUtils.currentAnimationTimeMillis() > scrollerState.stopTime
                    + scrollerState.effectiveRampDown;

            // Animation also ends when the list can move no further in the current direction.
            if (finishScrolling || !ListAutoScroller.this.canScrollTarget()) {
                ListAutoScroller.this.animating = false;
                return;
            }

            // Cancel the event to stop the target's self-scrolling.
            if (ListAutoScroller.this.needsCancel) {
                // Sent once per gesture, on the first frame that scrolls; the pooled event is
                // recycled right after.
                ListAutoScroller.this.needsCancel = false;
                long uptime = SystemClock.uptimeMillis();
                cancelEvent = MotionEvent
                        .obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                ListAutoScroller.this.target.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }

            scrollerState = ListAutoScroller.this.scroller;
            if (scrollerState.lastUpdateTime == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float scrollFactor = scrollerState.computeScrollFactor(currentTime);
            long deltaTime = currentTime - scrollerState.lastUpdateTime;
            scrollerState.lastUpdateTime = currentTime;

            // Calculate the interpolated scroll fraction from the elapsed time
            // and the
            // interpolation slope at that time.
            float slope = -4.0F * scrollFactor * scrollFactor + 4.0F * scrollFactor;
            // slope is 4f(1 − f): 0 at factor 0 and 1, with a peak of 1 at 0.5. For example, f
            // 0.25 gives 0.75, and over a 16 ms frame a 1.0 px/ms velocity moves 12 px, with the
            // int cast truncating toward zero.
            float scale = slope * deltaTime;

            // Update the deltas.
            scrollerState.deltaX = (int) (scrollerState.velocityX * scale);
            scrollerState.deltaY = (int) (scrollerState.velocityY * scale);

            // Scroll the list by the vertical delta.
            ((ListViewAutoScroller) ListAutoScroller.this).list.scrollListBy(scrollerState.deltaY);

            // Keep scrolling.
            // The loop ends only through the returns above.
            ViewCompat.postOnAnimation(ListAutoScroller.this.target, this);
        }
    }

}
