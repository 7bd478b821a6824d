/*
 * Does the same as FxItemClickListener but reaches the activity through the adapter. It stores
 * name and fxType in CommonUtils, then finishes the activity with RESULT_OK. The intent carries
 * only home_action, and the item itself travels through CommonUtils.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.CommonUtils
import com.google.common.base.m_2

class FragmentFxItemClickListener(
    private val name: String,
    private val fxType: String,
    private val adapter: EffectDetailAdapter,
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
        adapter.activity.setResult(Activity.RESULT_OK, intent)
        adapter.activity.finish()
    }
}
