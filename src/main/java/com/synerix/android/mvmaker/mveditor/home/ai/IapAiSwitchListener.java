/*
 * Reacts to either of two switches on IapAIActivity and passes on the new checked state. Both
 * kinds update the yearly price views when isAbTestEnabled is true and the action button
 * otherwise. Only kinds other than 0 also pass the ve_vip_ai_general_switch event name and an
 * EventTypeBundleSetter holding that state to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.widget.CompoundButton;

public final class IapAiSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final IapAIActivity activity;

    public IapAiSwitchListener(IapAIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        IapAIActivity iapAIActivity;
        int nitr;
        switch (kind) {
            case 0:
                iapAIActivity = activity;
                nitr = IapAIActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iapAIActivity, "this$0");

                if (iapAIActivity.isAbTestEnabled()) {
                    iapAIActivity.updateYearlyPriceViews(isChecked);
                } else {
                    iapAIActivity.updateActionButton(isChecked);
                }
                break;

            default:
                iapAIActivity = activity;
                nitr = IapAIActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iapAIActivity, "this$0");

                if (iapAIActivity.isAbTestEnabled()) {
                    iapAIActivity.updateYearlyPriceViews(isChecked);
                } else {
                    iapAIActivity.updateActionButton(isChecked);
                }

                // Runs after the view update, and only for the non-zero kind.
                com.google.common.base.m_2.l0("ve_vip_ai_general_switch", new EventTypeBundleSetter(isChecked));
        }
    }
}
