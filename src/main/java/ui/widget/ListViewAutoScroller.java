package ui.widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.k0_2;

/**
 * Auto-scrolls a ListView while a touch is held near one of its edges.
 */
public final class ListViewAutoScroller implements View.OnTouchListener {

    // Default values

    /**
     * Default ramp up time in ms.
     */
    private static final int DEFAULT_RAMP_UP = 500;

    /**
     * Default ramp down time in ms.
     */
    private static final int DEFAULT_RAMP_DOWN = 500;

    /**
     * Default velocity relative to the target view's dimension.
     */
    private static final float DEFAULT_RELATIVE_VELOCITY = 1f / 1000;

    // Constants defining the current software edge type.

    /**
     * Edge type where touches inside the activation edges scroll the list.
     */
    private static final int EDGE_TYPE_INSIDE = 1;

    /**
     * Edge type where only touches beyond the view's edges scroll the list.
     */
    private static final int EDGE_TYPE_OUTSIDE = 2;

    /**
     * Interpolator used to calculate velocity in relation to distance inside
     * the activation edge.
     */
    public final AccelerateInterpolator edgeInterpolator = new AccelerateInterpolator();

    /**
     * Whether scrolling is currently enabled.
     */
    public boolean enabled;

    /**
     * The target view to be scrolled.
     */
    public final View target;

    /**
     * The associated target list view to be scrolled.
     */
    public final ListView listView;

    /**
     * The maximum velocity to apply to automatic scrolling.
     */
    public final float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The minimum velocity to apply to automatic scrolling.
     */
    public final float[] minVelocity = new float[]{0, 0};

    /**
     * The maximum effective size of the activation edges for touches, in
     * pixels.
     */
    public final float[] maxRatio = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The ratio of the size of the view that defines the leading and trailing
     * touch-sensitive activation edges. For example, 0.25 means that 25% of
     * the view, measured from the leading and trailing edges, is sensitive to
     * touches.
     */
    public final float[] edgeRatio = new float[]{0, 0};

    /**
     * Velocity relative to the target view's dimension.
     */
    public final float[] rampUpSpeed = new float[]{0, 0};

    /**
     * The delay in ms to begin auto-scrolling.
     */
    public final int delayTimeout;

    /**
     * Whether auto-scrolling has been started.
     */
    public boolean scrolling;

    /**
     * Runnable used to animate scrolling.
     */
    public androidx.activity.DeferredTargetAction scrollRunnable;

    /**
     * The current activation edge behavior.
     */
    public final int edgeType;

    // State fields.

    /**
     * The most recent data used to scroll the host view. Used to animate
     * scrolling during {@link #scrollRunnable}.
     */
    public final AiStyleItem scrollState = new AiStyleItem();

    /**
     * Whether a down event has been received.
     */
    public boolean touchActive;

    /**
     * Whether {@link #scrollRunnable} has been started or posted since the
     * last down event.
     */
    public boolean postedScroll;

    /**
     * Whether edge scrolling is active.
     */
    public boolean edgeScrollActive;

    /**
     * The system tap timeout, used as the activation delay.
     */
    public static final int tapTimeout;

    static {
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    public ListViewAutoScroller(ListView target) {
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1L;
        scrollState.deltaTime = 0L;
        this.target = target;
        final float density = Resources.getSystem().getDisplayMetrics().density;

        // 1575 * density is rounded to a whole number and then divided by 1000. Density 2 gives
        // 3150 / 1000 = 3.15. The minimum below gives 630 / 1000 = 0.63.
        maxVelocity[1] = (maxVelocity[0] = (int) (1575.0f * density + 0.5f) / 1000f);

        minVelocity[1] = (minVelocity[0] = (int) (density * 315.0f + 0.5f) / 1000f);

        edgeType = EDGE_TYPE_INSIDE;

        maxRatio[0] = Float.MAX_VALUE;
        maxRatio[1] = Float.MAX_VALUE;
        // 20% of the view on each side is an activation edge. maxRatio puts no pixel cap on it.
        edgeRatio[0] = 0.2f;
        edgeRatio[1] = 0.2f;

        // The speed is 1/1000 of the target size. A 1000 px target gives at most 1.0 before the
        // min and max clamp.
        rampUpSpeed[0] = DEFAULT_RELATIVE_VELOCITY;
        rampUpSpeed[1] = DEFAULT_RELATIVE_VELOCITY;

        delayTimeout = tapTimeout;

        scrollState.rampUpDuration = DEFAULT_RAMP_UP;
        scrollState.rampDownDuration = DEFAULT_RAMP_DOWN;
        listView = target;
    }

    /**
     * Returns a signed scroll velocity for one axis (0 is x, 1 is y): positive when the touch is
     * in the trailing edge, negative in the leading edge, 0 elsewhere. Any nonzero result is at
     * least minVelocity and at most maxVelocity. Example: srcSize 500 gives an edge of 100;
     * coordinate 450 gives 1 - 50/100 = 0.5, interpolated to 0.25, times 0.001 * dstSize 500 =
     * 0.125, raised to the density-2 minimum of 0.63.
     */
    public float computeTargetVelocity(int dir, float coordinate,
                                       float srcSize, float dstSize) {
        final float relativeEdge = edgeRatio[dir];
        final float maxEdge = clamp(relativeEdge * srcSize, 0f, maxRatio[dir]);

        // Trailing edge pulls forward, leading edge pulls backward.
        final float leadingValue = computeEdgeValue(coordinate, maxEdge);
        // When a small view makes both edges overlap, the two pulls cancel each other out.
        final float value = computeEdgeValue(srcSize - coordinate, maxEdge) - leadingValue;
        float velocity;
        // The interpolator is applied to the magnitude only and the sign is restored after, so
        // both edges ramp the same way.
        float vv = value > 0f ? clamp(edgeInterpolator.getInterpolation(value), -1f, 1f)
                : (value < 0f ? -clamp(edgeInterpolator.getInterpolation(-value), -1f, 1f) : 0f);
        if (vv != 0f) {
            final float s = rampUpSpeed[dir];
            final float speed = s * dstSize;
            if (vv > 0f) {
                final float minSpeed = minVelocity[dir];
                velocity = clamp(vv * speed, minSpeed, maxVelocity[dir]);
            } else {
                final float minSpeed = minVelocity[dir];
                velocity = -clamp(-vv * speed, minSpeed, maxVelocity[dir]);
            }
        } else {
            velocity = 0f;
        }

        return velocity;
    }

    /**
     * Returns 0 to 1 for inside edges: 1 at the view edge, falling to 0 at the edge width. A zero
     * edge width always returns 0, so there is no division by zero.
     */
    public float computeEdgeValue(float current, float edge) {
        float value = 0f;
        if (edge != 0f) {
            final int type = edgeType;
            // Type 0 is handled like EDGE_TYPE_INSIDE.
            if (type != 0 && type != EDGE_TYPE_INSIDE) {
                if (type == EDGE_TYPE_OUTSIDE && current < 0f) {
                    // For outside edges, the value grows with the distance beyond the view and can
                    // pass 1. The caller clamps it after interpolation.
                    value = current / -edge;
                }
            } else if (current < edge) {
                if (current >= 0f) {
                    return 1.f - current / edge;
                } else if (edgeScrollActive
                        && type == EDGE_TYPE_INSIDE) {
                    return 1.f;
                }
            }
        }
        return value;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handleTouch(v, event);
        // Returns false so the list still receives and handles every touch.
        return false;
    }

    public boolean handleTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            // DOWN falls through to MOVE so that the first touch is checked for an edge too.
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                postedScroll = false;
                // Fall through.

            case MotionEvent.ACTION_MOVE: {

                final float x = event.getX();
                scrollState.targetVelocityX = computeTargetVelocity(0, x,
                        view.getWidth(), target.getWidth());

                final float y = event.getY();
                scrollState.targetVelocityY = computeTargetVelocity(1, y,
                        view.getHeight(), target.getHeight());

                // Scrolling starts once per activation. stopScroll clears edgeScrollActive so that
                // a later move can start it again.
                if (!edgeScrollActive && canScrollInDirection()) {
                    if (scrollRunnable == null) {
                        // Created lazily and then reused for the life of this scroller.
                        scrollRunnable = new androidx.activity.DeferredTargetAction(this, 5);
                    }

                    edgeScrollActive = true;
                    scrolling = true;

                    // The delay applies only to the first start after a down. Later restarts in
                    // the same gesture run at once.
                    if (!postedScroll && delayTimeout > 0) {
                        // Start a delayed scroll using the tap timeout.
                        androidx.activity.DeferredTargetAction r = scrollRunnable;

                        k0_2.n(target, r, delayTimeout);
                    } else {
                        // Skip the delay and just start scrolling.
                        scrollRunnable.run();
                    }

                    postedScroll = true;
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopScroll();
                break;

        }
        return false;
    }

    /**
     * If scrolling was started, only the edge activation is cleared. Otherwise the ramp-down is
     * recorded from the current time.
     */
    public void stopScroll() {
        if (scrolling) {
            edgeScrollActive = false;
        } else {
            final AiStyleItem state = this.scrollState;

            final long animationTime = AnimationUtils.currentAnimationTimeMillis();
            final long previousAnimationTime = state.startTime;
            // Clamped into [0, rampDownDuration]. For example, 700 ms since the start with a 500
            // ms ramp gives 500.
            int elapsedTime = (int) (animationTime - previousAnimationTime);
            final int rampDownTime = state.rampDownDuration;
            if (elapsedTime > rampDownTime) {
                elapsedTime = rampDownTime;
            } else if (elapsedTime < 0) {
                elapsedTime = 0;
            }
            state.effectiveRampDown = elapsedTime;

            // The current value is read before stopTime is set.
            final float alpha = state.valueAt(animationTime);
            state.stopValue = alpha;
            state.stopTime = animationTime;
        }
    }

    /**
     * Checks whether the list can scroll vertically in the direction of the
     * current target velocity.
     *
     * @return Whether the list can scroll in that direction.
     */
    public boolean canScrollInDirection() {
        // A value divided by its magnitude gives +1 or -1. Zero gives 0/0 = NaN, and casting that
        // to int gives 0, which means no direction.
        final int verticalDirection = (int) (scrollState.targetVelocityY / Math.abs(scrollState.targetVelocityY));
        final int horizontalDirection = (int) (scrollState.targetVelocityX / Math.abs(scrollState.targetVelocityX));
        boolean result = false;
        if (verticalDirection != 0) {
            final ListView list = this.listView;
            final int fullCount = list.getCount();
            // An empty list never scrolls.
            if (fullCount == 0) {
                // Empty lists do not support scrolling.
            } else {
                final int activeCount = list.getChildCount();
                final int firstPosition = list.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    final int lastPosition = firstPosition + activeCount;

                    View lastView = list.getChildAt(activeCount - 1);
                    // Downward scrolling is possible while items remain below or the last child
                    // extends past the bottom.
                    if ((lastPosition < fullCount)
                            || (lastView.getBottom() > list.getHeight())) {
                        result = true;
                    }
                } else if (verticalDirection < 0) {
                    // Upward scrolling is possible while items remain above or the first child
                    // starts above the top.
                    if ((firstPosition > 0) || (list.getChildAt(0).getTop() < 0)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public static float clamp(float x, float minValue, float maxValue) {
        if (x > maxValue) {
            return maxValue;
        } else if (x < minValue) {
            return minValue;
        }
        return x;
    }
}
