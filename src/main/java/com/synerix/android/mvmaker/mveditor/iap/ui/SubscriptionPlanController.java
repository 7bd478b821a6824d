/*
 * Carousel controller for the subscription plan screen that holds its MusicEditBinding.
 * addLayoutListener hooks a GlobalLayoutDispatcher, built with this controller and 10, into the
 * root view's tree observer.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.MusicEditBinding;
import app.ui.listener.GlobalLayoutDispatcher;

public final class SubscriptionPlanController extends IapBaseController {
    public final SubscriptionPlanActivity activity;
    public final MusicEditBinding binding;
    /** Set once the plan check (CheckSubscriptionPlansTask) was started from a layout pass. */
    public boolean launched;

    public SubscriptionPlanController(SubscriptionPlanActivity subscriptionPlanActivity, MusicEditBinding musicEditBinding, boolean z) {
        super(subscriptionPlanActivity, z);
        Intrinsics.checkNotNullParameter(subscriptionPlanActivity, "activity");
        this.activity = subscriptionPlanActivity;
        this.binding = musicEditBinding;
    }

    public final void addLayoutListener() {
        // Each call registers another listener, which fires on every global layout pass until
        // something removes it.
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 10));
    }
}
