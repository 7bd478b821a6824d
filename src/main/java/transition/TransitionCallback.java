package transition;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A MotionLayout transition listener whose subclasses act only when a transition ends
 * (onTransitionEnd); the other callbacks do nothing.
 */
public abstract class TransitionCallback implements MotionLayout.TransitionListener {

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        onTransitionEnd(motionLayout, currentId);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    /** Called once the transition has reached currentId. */
    protected void onTransitionEnd(MotionLayout motionLayout, int currentId) {
    }
}
