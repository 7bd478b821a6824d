/*
 * One AnimatorListener class whose mode, fixed at construction, picks what happens to the view at
 * the start and end of an animation. Mode 0 disables the view for the animation's length, as
 * animateBack relies on. Modes 1, 3 and 5 make the view visible when the animation starts. Modes 2
 * and 4 set it to GONE when it ends. Any mode outside 0 to 5 sets it to INVISIBLE when it ends.
 * Cancel and repeat callbacks change nothing.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final View view;

    public ViewAnimationListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Modes 1, 3 and 5 leave the view as it is at the end, since they only reveal it at the
        // start.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Re-enables the view that mode 0 disabled at the start, so input works again once
                // it is at rest.
                this.view.setEnabled(true);
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                this.view.setVisibility(View.GONE);
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                this.view.setVisibility(View.GONE);
                return;
            }
            case 5: {
                return;
            }
            default: {
                // Mode 6 and higher, or any negative mode, hide the view but keep its layout
                // space.
                this.view.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Modes 2 and 4 and any other unlisted mode do nothing at the start.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.view.setEnabled(false);
                return;
            }
            case 1: {
                this.view.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                this.view.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                this.view.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                return;
            }
        }
    }
}
