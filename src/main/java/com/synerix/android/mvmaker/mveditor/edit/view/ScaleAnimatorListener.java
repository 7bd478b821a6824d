/*
 * Reacts to the start and end of ScaleRuler animations, with kind choosing what happens at the
 * end. Each start and each end notifies the ruler's scroll listener, casting it to
 * TransformActionListener: onNextClicked on start and onPrevClicked on end. Kind 0 then marks the
 * ruler for alignment and redraws it, and kind 1 resets targetScale to -1. Any other kind reports
 * the current scale, rounded to the ruler's minimum interval, to the result listener, flagged as
 * non-linear and user-originated.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

import common.TimelineUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformActionListener;

public final class ScaleAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;

    public final ScaleRuler owner;

    public ScaleAnimatorListener(ScaleRuler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ScrollListener scrollListener = owner.getScrollListener();
                if (scrollListener != null) {
                    ((TransformActionListener) scrollListener).onPrevClicked();
                }
                // needsAlign is set before invalidate so that the redraw it triggers sees the
                // flag.
                owner.needsAlign = true;
                owner.invalidate();
                break;

            case 1:
                super.onAnimationEnd(animation);
                ScrollListener scrollListener1 = owner.getScrollListener();
                if (scrollListener1 != null) {
                    ((TransformActionListener) scrollListener1).onPrevClicked();
                }
                owner.targetScale = -1.0F;
                break;

            default:
                super.onAnimationEnd(animation);
                ScrollListener scrollListener2 = owner.getScrollListener();
                if (scrollListener2 != null) {
                    ((TransformActionListener) scrollListener2).onPrevClicked();
                }
                ResultListener resultListener = owner.getOnResultListener();
                if (resultListener != null) {
                    ValueStrategy valueStrategy = owner.getMinValueStrategy();
                    // Rounding needs the ruler's value strategy to be a MinIntervalStrategy, whose
                    // scaleView supplies the step.
                    resultListener.onValueResult(
                            TimelineUtils.roundToStep(
                                    owner.getCurrentScale(),
                                    ((MinIntervalStrategy) valueStrategy).scaleView.getMinInterval()),
                            false,
                            true);
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Both cases do the same thing: every start calls onNextClicked when a listener is set.
        switch (kind) {
            case 0:
                ScrollListener scrollListener = owner.getScrollListener();
                if (scrollListener != null) {
                    ((TransformActionListener) scrollListener).onNextClicked();
                }
                break;
            case 1:
            default:
                ScrollListener scrollListener1 = owner.getScrollListener();
                if (scrollListener1 != null) {
                    ((TransformActionListener) scrollListener1).onNextClicked();
                }
                break;
        }
    }
}
