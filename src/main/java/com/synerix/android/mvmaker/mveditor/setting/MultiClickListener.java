/*
 * Click listener whose index picks the action. Index 0 checks the Checkable target, dismisses the
 * AppDialog held in extra, and passes the event name "ve_1_7_7_setting_optimize_popup_on" with a
 * RamLevelEventBundleFillerB built from position to m_2.l0. Every other index returns without
 * doing anything.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.view.View;
import android.widget.Checkable;

import dialog.AppDialog;
import com.youth.banner.adapter.BannerAdapter;

public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object extra;
    public final int position;

    public MultiClickListener(Object target, Object extra, int position, int index) {
        super();
        this.index = index;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        int position = this.position;
        Object extra = this.extra;
        Object target = this.target;
        switch (index) {
            case 0:
                Checkable checkable = (Checkable) target;
                AppDialog dialog = (AppDialog) extra;
                int zero = SettingActivity.ZERO;
                // OptimizeCancelListener sends this same event name when the dialog is cancelled,
                // while OptimizeDismissListener sends the matching "_off" name.
                checkable.setChecked(true);
                dialog.dismiss();
                com.google.common.base.m_2.l0("ve_1_7_7_setting_optimize_popup_on", new RamLevelEventBundleFillerB(position));
                return;
            default:
                // Other kinds stood for youth-banner's own item click (a private lambda of
                // BannerAdapter); nothing creates them, and the library handles its clicks itself.
                return;
        }
    }
}
