/*
 * Animator listener that shows or hides the fragment's bottom layout around an animation, chosen
 * by the action code given at construction. Action 0 makes the layout visible when the animation
 * starts, so a slide-in is seen from its first frame. Any other action makes it gone when the
 * animation ends, so a slide-out can play out before the layout leaves. Cancel and repeat do
 * nothing, so a cancelled animation leaves visibility as it was.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.RecyclerProgressBinding2;

public final class BottomLayoutAnimatorListener implements Animator.AnimatorListener {

    public final int action;

    public final LocalMusicFragment2 fragment;

    public BottomLayoutAnimatorListener(LocalMusicFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (action) {
            case 0:
                break;
            default:
                hideBottomLayout(fragment);
                break;
        }
    }

    /**
     * Reads the binding at the moment the animation ends; if it is null, the
     * uninitialized-property exception is thrown, so the listener relies on the view still being
     * bound when the animation finishes.
     */
    private static void hideBottomLayout(LocalMusicFragment2 localMusicFragment) {
        RecyclerProgressBinding2 recyclerProgressBinding2 = localMusicFragment.binding;
        if (recyclerProgressBinding2 != null) {
            View bottomLayout = recyclerProgressBinding2.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
            bottomLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (action) {
            case 0:
                showBottomLayout(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Same binding check as the hide path; VISIBLE replaces the INVISIBLE state that the bar
     * controller sets just before it starts the slide-in.
     */
    private static void showBottomLayout(LocalMusicFragment2 localMusicFragment) {
        RecyclerProgressBinding2 recyclerProgressBinding2 = localMusicFragment.binding;
        if (recyclerProgressBinding2 != null) {
            View bottomLayout = recyclerProgressBinding2.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
