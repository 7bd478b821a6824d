/*
 * Lifecycle observer that tears down a promotion animation. When its activity is destroyed it
 * cancels any AnimatorSet it holds, drops the reference and unregisters itself; it ignores every
 * other event.
 */
package com.synerix.android.mvmaker.mveditor.iap.promotion;

import android.animation.AnimatorSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.TextPanelBinding2;

public final class PromotionLifecycleObserver implements LifecycleEventObserver {
    /**
     * May be null; onStateChanged cancels it only if present.
     */
    public AnimatorSet animator;
    public final IapBaseActivity activity;
    public final ConstraintLayout constraintLayout;
    public TextPanelBinding2 binding;

    public PromotionLifecycleObserver(IapCompatActivity iapCompatActivity, ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(iapCompatActivity, "activity");
        this.activity = iapCompatActivity;
        this.constraintLayout = constraintLayout;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_DESTROY maps to 1 in LifecycleSwitchMap, so any other event returns at once.
        if (LifecycleSwitchMap.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] != 1) {
            return;
        }
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.animator = null;
        // Unregisters from the activity passed to the constructor, not from lifecycleOwner, so no
        // further events reach this observer.
        this.activity.getLifecycle().removeObserver(this);
    }
}
