/*
 * On tap from settings, a VIP user is sent to SubscriptionPlanActivity with entrance "settings"
 * and type "management", while any other user goes through IapFlow.startIapFlow. Each path first
 * calls m_2.l0 with "ve_vip_management_tap" and a different SettingAnalyticsAction value.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.content.Intent;
import android.view.View;

import app.reflect.ViewExtensions;
import com.synerix.android.mvmaker.mveditor.iap.ui.SubscriptionPlanActivity;

public final class VipManagementClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so the listener must be rebuilt when VIP status changes or it keeps
     * choosing the old path.
     */
    public final boolean isVip;
    public final SettingActivity activity;

    public VipManagementClickListener(boolean isVip, SettingActivity activity) {
        this.isVip = isVip;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int zero = SettingActivity.ZERO;
        SettingActivity settingActivity = this.activity;
        if (this.isVip) {
            com.google.common.base.m_2.l0("ve_vip_management_tap", SettingAnalyticsAction.vipFromAction);
            Intent intent = new Intent(settingActivity, SubscriptionPlanActivity.class);
            intent.putExtra("entrance", "settings");
            intent.putExtra("type", "management");
            settingActivity.startActivity(intent);
            return;
        }
        com.google.common.base.m_2.l0("ve_vip_management_tap", SettingAnalyticsAction.vipFromAltAction);
        extensions.IapFlow.startIapFlow(settingActivity, SettingAnalyticsAction.defaultEventAction);
    }
}
