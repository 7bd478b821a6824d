/*
 * Opens a family app entry's action URL from the loader's activity when the entry is tapped, then
 * logs the tap tagged with the entry's stat value.
 */
package com.synerix.android.mvmaker.mveditor.house

import android.view.View
import com.synerix.android.mvmaker.base.openUrl
import com.google.common.base.m_2
import kotlin.jvm.internal.Lambda

class FamilyAppClickHandler(private val loader: HouseAdLoader, private val bean: HouseAdBean) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        openUrl(loader.activity, bean.adActionUrl)
        m_2.l0("ve_1_7_8_setting_vidmafamily_tap", SettingsEventTypeLogger(bean))
    }
}
