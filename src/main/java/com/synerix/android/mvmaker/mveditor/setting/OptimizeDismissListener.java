/*
 * On click, stores false under the "Video Optimization" key through AppPrefs.putBoolean and
 * dismisses the dialog. It then calls m_2.l0 with "ve_1_7_7_setting_optimize_popup_off" and a
 * RamLevelEventBundleFiller built from ramLevel.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.view.View;

import dialog.AppDialog;
import com.synerix.android.mvmaker.base.AppPrefs;

public final class OptimizeDismissListener implements View.OnClickListener {
    public final AppDialog dialog;
    public final int ramLevel;

    public OptimizeDismissListener(AppDialog dialog, int ramLevel) {
        this.dialog = dialog;
        this.ramLevel = ramLevel;
    }

    @Override
    public final void onClick(View view) {
        int zero = SettingActivity.ZERO;
        kotlin.Lazy prefs = AppPrefs.prefs;
        AppPrefs.putBoolean("Video Optimization", false);
        this.dialog.dismiss();
        com.google.common.base.m_2.l0("ve_1_7_7_setting_optimize_popup_off", new RamLevelEventBundleFiller(this.ramLevel));
    }
}
