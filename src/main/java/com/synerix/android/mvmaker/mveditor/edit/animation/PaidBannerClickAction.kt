/*
 * On a banner tap, non-VIP users get a "ve_vip_paidbanner_tap" event filled by BannerEventLoggerB,
 * then startIapActivity runs with the same entrance and type extras; VIP users get no action.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.view.View
import app.reflect.startIapActivity
import com.synerix.android.mvmaker.base.AppSettings
import com.google.common.base.m_2

internal class PaidBannerClickAction(private val editBanner: EditPaidBannerController) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val banner: PaidBannerController = editBanner
        if (!AppSettings.isVip()) {
            m_2.l0("ve_vip_paidbanner_tap", BannerEventLoggerB(banner))
            startIapActivity(banner.activity) {
                putExtra("entrance", banner.pageName)
                putExtra("type", banner.rewardInfo?.key)
            }
        }
    }
}
