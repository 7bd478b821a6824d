/*
 * Click listener that moves the selected state between the two dividers of a ControlPanelBinding.
 * Kind 0 selects footerDivider and any other kind selects headerDivider. Each click deselects the
 * other divider, so exactly one is selected afterwards.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.view.View;

import app.databinding.ControlPanelBinding;

public final class ControlPanelToggleListener implements View.OnClickListener {

    public final int kind;
    public final ControlPanelBinding binding;

    public ControlPanelToggleListener(ControlPanelBinding panelBinding, int kind) {
        this.kind = kind;
        this.binding = panelBinding;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            int nitr = IapAIActivity.DEFAULT_VALUE;
            ControlPanelBinding panelBinding = binding;

            // Throws a NullPointerException through Intrinsics if the binding is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelBinding, "$this_with");
            panelBinding.footerDivider.setSelected(false);
            panelBinding.headerDivider.setSelected(true);
        } else {
            int nitr2 = IapAIActivity.DEFAULT_VALUE;
            ControlPanelBinding panelBinding2 = binding;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelBinding2, "$this_with");
            panelBinding2.footerDivider.setSelected(true);
            panelBinding2.headerDivider.setSelected(false);
        }
    }
}
