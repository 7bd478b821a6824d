/*
 * Runnable, posted to a view, that starts a Lottie animation held by a data binding; type chooses
 * the binding. Type 0 casts to BackgroundBaseBinding and starts its animation view. Any other type
 * casts to VipLabelBinding3.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.BackgroundBaseBinding;
import app.databinding.VipLabelBinding3;

public final class BackgroundPlayTask implements Runnable {
    public final ViewDataBinding binding;
    public final int type;

    public BackgroundPlayTask(ViewDataBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BackgroundBaseBinding baseBinding = (BackgroundBaseBinding) this.binding;
                Intrinsics.checkNotNullParameter(baseBinding, "$binding");
                LottieAnimationView lottieAnimationView = baseBinding.animationView;
                // Skipped while the animation is already running, so a rebind does not restart it.
                if (!lottieAnimationView.isAnimating()) {
                    lottieAnimationView.playAnimation();
                    return;
                }
                return;
            default:
                VipLabelBinding3 vipLabelBinding3 = (VipLabelBinding3) this.binding;
                Intrinsics.checkNotNullParameter(vipLabelBinding3, "$binding");
                // Here playAnimation runs unconditionally, even if the animation is already
                // playing.
                vipLabelBinding3.animation.playAnimation();
                return;
        }
    }
}
