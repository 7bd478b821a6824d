/*
 * Shows the FrameLayout content up to a fraction, from 0 to 1, of its measured height. Every
 * change to the fraction goes through the private setExpansion, which clamps it, derives the
 * state, tells the listener and requests layout. setExpanded keeps at most one 300 ms animator
 * running and cancels any running one before it starts another.
 */
package com.synerix.android.mvmaker.base.widget.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import expandable.ExpansionState;

/**
 * A FrameLayout that shows its content up to a fraction of its measured height: 0 when collapsed,
 * 1 when expanded. setExpanded animates the fraction and reports each step, with the state, to the
 * update listener. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    /** Told the fraction (0..1) and state at every step of an expansion or collapse. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, ExpansionState state);
    }

    private static final long DURATION_MS = 300L;

    private float expansion = 0f;
    private ExpansionState state = ExpansionState.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpansionState getState() {
        return state;
    }

    public float getExpansion() {
        return expansion;
    }

    public boolean isExpanded() {
        // An expansion still running counts as expanded, so toggle during it collapses.
        return state == ExpansionState.EXPANDING || state == ExpansionState.EXPANDED;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // Asking for the direction already under way does nothing, so the running animation is not
        // restarted.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // Cancelling sets the old animator's canceled flag, so its end handler does not jump
            // to its own target.
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        // The animation starts from the current fraction, so a reversal midway continues from
        // there: collapsing at 0.6 runs from 0.6 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(expansion, target);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue(), target));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator a) {
                // The listener hears the new direction at the start, with the fraction unchanged,
                // before the first step arrives.
                updateState(target == 0f ? ExpansionState.COLLAPSING : ExpansionState.EXPANDING);
            }

            @Override
            public void onAnimationCancel(Animator a) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!canceled) {
                    // On a normal end the fraction is set to exactly 0 or 1, so the state settles
                    // to COLLAPSED or EXPANDED.
                    setExpansion(target);
                }
                // The field is cleared only if a newer animator has not replaced this one.
                if (animator == a) {
                    animator = null;
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    /** Sets the fraction at once; at 0 or 1 the state comes to rest. */
    public void setExpansion(float fraction) {
        // The fraction is passed as its own target, so a value between the ends reports EXPANDING;
        // setExpansion(0.5) gives EXPANDING.
        setExpansion(fraction, fraction);
    }

    private void setExpansion(float fraction, float target) {
        float value = Math.max(0f, Math.min(1f, fraction));
        if (value == 0f) {
            state = ExpansionState.COLLAPSED;
        } else if (value == 1f) {
            state = ExpansionState.EXPANDED;
        } else {
            // Between the ends, the state follows the direction: a target of 0 with a value of 0.4
            // gives COLLAPSING.
            state = target < value ? ExpansionState.COLLAPSING : ExpansionState.EXPANDING;
        }
        expansion = value;
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
        requestLayout();
    }

    private void updateState(ExpansionState newState) {
        state = newState;
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Only the height is scaled: a measured 200px at a fraction of 0.25 becomes 50px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
