/*
 * When the dialog is cancelled, sets the given Checkable checked again without writing to
 * AppPrefs, then calls m_2.l0 with "ve_1_7_7_setting_optimize_popup_on" and a
 * RamLevelEventBundleFillerC built from ramLevel.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.content.DialogInterface;
import android.widget.Checkable;

public final class OptimizeCancelListener implements DialogInterface.OnCancelListener {
    public final Checkable switchView;
    public final int ramLevel;

    public OptimizeCancelListener(Checkable switchView, int ramLevel) {
        this.switchView = switchView;
        this.ramLevel = ramLevel;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int zero = SettingActivity.ZERO;
        Checkable checkable = this.switchView;
        checkable.setChecked(true);
        com.google.common.base.m_2.l0("ve_1_7_7_setting_optimize_popup_on", new RamLevelEventBundleFillerC(this.ramLevel));
    }
}
