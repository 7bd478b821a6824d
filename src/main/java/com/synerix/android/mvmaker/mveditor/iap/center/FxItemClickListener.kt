/*
 * Handles a tap on a VIP-center effect card. It passes vip_center_feature_use with id
 * vip_center_<name> to m_2.l0, writes name and fxType into CommonUtils.appName and
 * CommonUtils.packageTag, then closes VipCenterActivity with RESULT_OK and home_action set to
 * fx_item.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.CommonUtils
import com.google.common.base.m_2

class FxItemClickListener(
    private val name: String,
    private val fxType: String,
    private val activity: VipCenterActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        m_2.l0("vip_center_feature_use") {
            it.putString("id", "vip_center_$name")
        }
        val appName = name
        CommonUtils.appName = appName
        val packageTag = fxType
        CommonUtils.packageTag = packageTag
        val intent = Intent().putExtra("home_action", "fx_item")
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
