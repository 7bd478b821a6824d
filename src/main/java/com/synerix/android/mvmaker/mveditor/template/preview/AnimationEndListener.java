/*
 * Adapts an Animator listener to one Block0 callback that runs only from onAnimationEnd; start,
 * repeat and cancel do nothing.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import android.animation.Animator;

import functions.Block0;

public final class AnimationEndListener implements Animator.AnimatorListener {

    public final Block0 callback;

    public AnimationEndListener(Block0 callback) {
        this.callback = callback;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so the callback
        // runs on cancel too.
        this.callback.invoke();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
