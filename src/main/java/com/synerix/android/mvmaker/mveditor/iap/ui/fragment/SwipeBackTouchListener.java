/*
 * Lets the user drag a view to the right within a bounded range and, on a release far enough
 * along, leave the current screen. ACTION_DOWN records the start point and computes maxTranslation
 * from the fragment's binding. ACTION_MOVE shifts the view by each incremental delta. ACTION_UP
 * treats a small movement as a click, navigates away past a threshold, or snaps the view back
 * through animateBack. maxTranslation stays 0 until the first down event, and the fragment's
 * binding must be set before touches arrive, since every read of it throws otherwise.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import ad.TimelineUtils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DualPanelBinding;

import com.synerix.android.mvmaker.mveditor.iap.ui.IapFeatureActivity;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import core.Lazy;
import core.UnitValue;

import helper.ClipEffectHelper;

public final class SwipeBackTouchListener
implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last down event, used to tell a tap from a drag on release.
     */
    public float downX;
    public float downY;
    /**
     * Raw X of the previous event, so each move applies only the distance since the last one.
     */
    public float lastX;
    /**
     * Furthest rightward translation allowed, recomputed on every down event.
     */
    public float maxTranslation;
    public final UnlockFeatureFragment fragment;
    /**
     * Lazily computed threshold, read as an int, within which a release on both axes counts as a
     * click.
     */
    public final Lazy touchSlop$delegate;

    public SwipeBackTouchListener(UnlockFeatureFragment unlockFeatureFragment) {
        this.fragment = unlockFeatureFragment;
        this.touchSlop$delegate = ClipEffectHelper.lazy(new TouchSlopProvider(unlockFeatureFragment));
    }

    // Slides the view back to its resting position, with a duration proportional to the distance.
    public final void animateBack(View view) {
        // A view already at rest needs no animation.
        if (view.getTranslationX() == 0.0f) {
            return;
        }
        // The duration scales with how far along the view is: a translation of 380 with a maximum
        // of 760 gives 0.5 * 150 = 75 before m_2.E0 turns it into a long.
        long duration = com.google.common.base.m_2.E0(view.getTranslationX() / this.maxTranslation * 150);
        // A zero duration skips the animator and places the view at once.
        if (duration == 0L) {
            view.setTranslationX(0.0f);
            return;
        }
        // ViewAnimationListener mode 0 disables the view while it slides back and enables it again
        // at the end, so it cannot be clicked mid-animation.
        view.animate().translationX(0.0f).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new ViewAnimationListener(view, 0)).start();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == null) {
            return false;
        }
        UnitValue handled = null;
        Integer action;
        if (motionEvent != null) {
            action = motionEvent.getAction();
        } else {
            action = null;
        }
        UnlockFeatureFragment fragment = this.fragment;
        // Action 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3 ACTION_CANCEL.
        if (action != null && action == 0) {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
            this.lastX = motionEvent.getRawX();
            DualPanelBinding binding = fragment.binding;
            if (binding == null) {
                // An unset binding throws Kotlin's uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int width = binding.clLeft.getWidth();
            DualPanelBinding startBinding = fragment.binding;
            if (startBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int innerWidth = width - startBinding.clLeft.getPaddingStart();
            DualPanelBinding endBinding = fragment.binding;
            if (endBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The range is clLeft's width minus both paddings minus the view's own width: a width
            // of 1000, paddings of 20 each and a view width of 200 give 760.
            this.maxTranslation = innerWidth - endBinding.clLeft.getPaddingEnd() - view.getWidth();
        } else if (action != null && action == 3) {
            // A cancelled gesture returns the view to rest without navigating.
            this.animateBack(view);
        } else if (action != null && action == 1) {
            float distanceX = Math.abs(motionEvent.getRawX() - this.downX);
            Lazy touchSlop = this.touchSlop$delegate;
            // Movement within the slop on both axes counts as a tap, so the view's click handler
            // runs even though this listener consumes the events.
            if (distanceX <= ((Number) touchSlop.getValue()).intValue()
                    && Math.abs(motionEvent.getRawY() - this.downY) <= ((Number) touchSlop.getValue()).intValue()) {
                view.performClick();
            }
            float translationX = view.getTranslationX();
            float maxTranslation = this.maxTranslation;
            DualPanelBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Swiped past the threshold: leave this screen instead of snapping back.
            if (translationX > maxTranslation - binding.ivBottom.getWidth()) {
                // In the music-pro case the whole activity finishes. Otherwise, inside
                // IapFeatureActivity, the container is replaced by IapFeaturesFragment.
                boolean isMusicPro = fragment.isMusicPro;
                UnitValue unit = UnitValue.INSTANCE;
                if (isMusicPro) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        handled = unit;
                    }
                    // If the activity is already gone, handled stays null and the code falls
                    // through to the snap-back.
                    if (handled != null) {
                        return true;
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    // Only an IapFeatureActivity host can show the features fragment. Any other
                    // host leaves handled null, so the view snaps back.
                    FragmentActivity featureActivity = activity instanceof IapFeatureActivity ? (IapFeatureActivity) activity : null;
                    if (featureActivity != null) {
                        androidx.fragment.app.FragmentManager controller = featureActivity.getSupportFragmentManager();
                        // The tag lookup stops a second IapFeaturesFragment from being added when
                        // one is already present.
                        if (controller.findFragmentByTag("iap_feature") == null) {
                            androidx.fragment.app.FragmentManager fragmentManager = controller;
                            // d_2.b yields the transaction on the activity's support fragment
                            // manager.
                            FragmentTransaction transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)",
                                    fragmentManager);
                            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
                            transaction.replace(R.id.container, new IapFeaturesFragment(), "iap_feature");
                            // Allowing state loss lets the swap go through even after the activity
                            // has saved its state.
                            transaction.commitAllowingStateLoss();
                        }
                        handled = unit;
                    }
                    if (handled != null) {
                        return true;
                    }
                }
            }
            // Reached for a short drag or a failed navigation; the view returns to rest.
            this.animateBack(view);
        } else if (action != null && action == 2) {
            float deltaX = motionEvent.getRawX() - this.lastX;
            // The translation is clamped to the range 0 to maxTranslation, so the view can move
            // only to the right and never past the panel edge.
            float translation = TimelineUtils.coerceAtLeast(view.getTranslationX() + deltaX, 0.0f);
            float maxTranslation = this.maxTranslation;
            view.setTranslationX(translation > maxTranslation ? maxTranslation : translation);
            this.lastX = motionEvent.getRawX();
        }
        // Every event on a non-null view is consumed, so this listener fully owns the gesture.
        return true;
    }
}
