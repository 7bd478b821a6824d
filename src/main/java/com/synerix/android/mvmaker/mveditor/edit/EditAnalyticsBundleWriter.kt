/*
 * Fills an analytics bundle with where the edit screen was opened from and the VIP flag. It then
 * fires each cross-edit template event that has not yet been reported, and flushes pending events.
 */
package com.synerix.android.mvmaker.mveditor.edit

import analytics.KeyboardUtils
import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import com.google.common.base.m_2

class EditAnalyticsBundleWriter(
    private val activity: EditActivity
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val actionFrom = activity.intent?.getStringExtra("home_action")
        // A non-blank home_action extra wins over the view model's old-project flag; a null view
        // model falls through to new_proj.
        val from = when {
            !actionFrom.isNullOrBlank() -> "toolkit"
            activity.binding.viewModel?.hasOldProject == true -> "old_proj"
            else -> "new_proj"
        }
        bundle.putString("from", from)
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")

        val keyboardUtils = KeyboardUtils

        // cross edit analysis, each event is reported once
        keyboardUtils.isEditEntered = true
        if (keyboardUtils.isTemplateTried && !keyboardUtils.isTryReported) {
            m_2.j0("ve_1_1_cross_edit_template_section_try")
            keyboardUtils.isTryReported = true
        }
        // isEditEntered was just set to true, so only the template-used flag and the
        // not-yet-reported flag decide here.
        if (keyboardUtils.isEditEntered && keyboardUtils.isTemplateUsed && !keyboardUtils.isUseReported) {
            m_2.j0("ve_1_1_cross_edit_template_section_use")
            keyboardUtils.isUseReported = true
        }

        KeyboardUtils.logPendingEvents()
        KeyboardUtils.logPendingExtraEvents()
    }

}
