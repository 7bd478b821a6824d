/*
 * Runs a snap-to-nearest on a TopHandleAnimation, casting the target to the class that its int
 * code selects. The code and the target are fixed at construction, and a caller must pair them. A
 * code that does not match the target's real class fails with ClassCastException when run()
 * executes, not when the runnable is built.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class AnimationRunnable implements com.synerix.android.mvmaker.mveditor.edit.animation.AnimationStateMarker, Runnable {
    public final int type;
    public final com.synerix.android.mvmaker.mveditor.edit.animation.TopHandleAnimation target;

    public AnimationRunnable(com.synerix.android.mvmaker.mveditor.edit.animation.TopHandleAnimation topHandleAnimation, int type) {
        this.type = type;
        this.target = topHandleAnimation;
    }

    @Override
    public final void run() {
        // The board was dragged: it settles at the nearer height. The type code decides the cast:
        // 0 expects FxPullUpAnimation, 1 ModeHandleAnimation, anything else PopupAnimation.
        switch (type) {
            case 0:
                ((com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation) target).snapToNearest();
                break;
            case 1:
                ((com.synerix.android.mvmaker.mveditor.edit.animation.ModeHandleAnimation) target).snapToNearest();
                break;
            default:
                ((com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimation) target).snapToNearest();
                break;
        }
    }
}
