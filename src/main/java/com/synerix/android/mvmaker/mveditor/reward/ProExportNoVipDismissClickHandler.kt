/*
 * Closes the pro-export dialog with RESULT_OK and a no_vip_feature extra set to true, after
 * passing the event name to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.common.base.m_2

internal class ProExportNoVipDismissClickHandler(
    private val dialog: ExportProFeatureTrialDialog,
) : (View) -> Unit {

    override fun invoke(v: View) {
        m_2.j0("ve_vip_pro_export_popup_wm_continue")
        val intent = Intent()
            .putExtra("no_vip_feature", true)
        // setResult must come before finish, or the result is not delivered to the caller.
        dialog.setResult(Activity.RESULT_OK, intent)
        dialog.finish()
    }
}
