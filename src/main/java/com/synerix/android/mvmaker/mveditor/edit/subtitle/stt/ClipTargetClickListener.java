/*
 * Click handler for a three-way target choice in a SwitchSettingsBinding. The actionId fixed at
 * construction decides which one of layoutA, layoutB and layoutC becomes selected, and the other
 * two are deselected. The same analytics event is logged for every choice.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.view.View;

import app.databinding.SwitchSettingsBinding;

public final class ClipTargetClickListener implements View.OnClickListener {

    /**
     * 0 selects layoutB, 1 selects layoutA, and any other value selects layoutC, so the ids do not
     * follow the letter order.
     */
    public final int actionId;
    public final SwitchSettingsBinding binding;

    public ClipTargetClickListener(SwitchSettingsBinding switchSettingsBinding, int actionId) {
        this.actionId = actionId;
        this.binding = switchSettingsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.actionId;
        SwitchSettingsBinding switchSettingsBinding = this.binding;
        // Each branch sets all three layouts, so exactly one stays selected whatever the previous
        // state was.
        switch (which) {
            case 0: {
                int defaultIndex = AutoTextFragment.DEFAULT_INDEX;
                // Throws if the binding is null, before any view is changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchSettingsBinding, "$this_setEvent");
                switchSettingsBinding.layoutB.setSelected(true);
                switchSettingsBinding.layoutA.setSelected(false);
                switchSettingsBinding.layoutC.setSelected(false);
                // The event name is the same in every branch, so the logged event does not tell
                // which option was tapped.
                com.google.common.base.m_2.j0("ve_3_31_stt_target_clip_tap");
                return;
            }
            case 1: {
                int defaultIndex = AutoTextFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchSettingsBinding, "$this_setEvent");
                switchSettingsBinding.layoutB.setSelected(false);
                switchSettingsBinding.layoutA.setSelected(true);
                switchSettingsBinding.layoutC.setSelected(false);
                com.google.common.base.m_2.j0("ve_3_31_stt_target_clip_tap");
                return;
            }
            default: {
                int defaultIndex = AutoTextFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchSettingsBinding, "$this_setEvent");
                switchSettingsBinding.layoutB.setSelected(false);
                switchSettingsBinding.layoutA.setSelected(false);
                switchSettingsBinding.layoutC.setSelected(true);
                com.google.common.base.m_2.j0("ve_3_31_stt_target_clip_tap");
                return;
            }
        }
    }
}
