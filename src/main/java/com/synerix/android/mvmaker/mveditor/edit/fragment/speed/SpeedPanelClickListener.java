/*
 * Handles the buttons on the normal-speed panel, with the action chosen by actionId. Action 0
 * forwards the click to the ruler container. Action 1 resets the speed, applies it as a committed
 * change and refreshes the UI, but only while the ruler container is visible. Action 2 and any
 * other id toggle reverse.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SpeedPanelBinding;

public final class SpeedPanelClickListener implements View.OnClickListener {
    public final int actionId;

    public final NormalSpeedFragment fragment;

    public SpeedPanelClickListener(NormalSpeedFragment normalSpeedFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = normalSpeedFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        NormalSpeedFragment this$0 = this.fragment;
        switch (action) {
            case 0:
                int ignoredRuler = NormalSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SpeedPanelBinding speedPanelBinding = this$0.binding;
                View view = speedPanelBinding != null ? speedPanelBinding.rulerContainer : null;
                // With no binding, or no ruler container, the click is ignored.
                if (view == null) {
                    return;
                }
                // performClick runs the container's own click listener, so this button behaves
                // exactly like a tap on the ruler area.
                view.performClick();
                break;
            case 1:
                int ignoredReset = NormalSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SpeedPanelBinding speedPanelBinding2 = this$0.binding;
                View view2 = speedPanelBinding2 != null ? speedPanelBinding2.rulerContainer : null;
                // Reset happens only while the ruler container is visible; when it is hidden or
                // gone, the click does nothing.
                if (view2 != null && view2.getVisibility() == View.VISIBLE) {
                    this$0.speedInfo.reset();
                    SpeedFragmentListener speedFragmentListener = this$0.speedPresenter;
                    if (speedFragmentListener != null) {
                        // The reset is applied with committed set to true, while ruler drags in
                        // SpeedRulerListener pass false.
                        speedFragmentListener.applySpeedInfo(this$0.speedInfo, true);
                    }
                    this$0.refreshUi();
                    break;
                }
                break;
            case 2:
                int ignoredReverse = NormalSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.toggleReverse();
                break;
            default:
                int ignoredDefault = NormalSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.toggleReverse();
                break;
        }
    }
}
