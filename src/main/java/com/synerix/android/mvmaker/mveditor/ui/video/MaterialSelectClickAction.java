/*
 * Transition callback that holds a MaterialSelectActivity and a fixed position. When a
 * MotionLayout transition ends, it passes that stored position to the activity's
 * onPanelTransitionEnd and ignores the reported state id.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import transition.TransitionCallback;

public final class MaterialSelectClickAction extends TransitionCallback {
    public final int position;
    public final MaterialSelectActivity activity;

    public MaterialSelectClickAction(MaterialSelectActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    /** The selected-media panel finished collapsing (position 0) or expanding (position 1). */
    @Override
    protected void onTransitionEnd(androidx.constraintlayout.motion.widget.MotionLayout motionLayout, int currentId) {
        activity.onPanelTransitionEnd(position);
    }
}
