/*
 * Reacts to a click in the edit-page exit dialog by opening MaterialTemplateSelectActivity with
 * the current template's details, then closing the dialog. The template id, stat id, type,
 * entrance and VIP flag are copied from the intent that started the current activity. The new
 * intent also carries project_type TemplateProject and is_restore_selected true.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivity
import com.google.common.base.m_2

/**
 * 更换模板点击处理
 */
internal class ChangeTemplateClickHandler(
    private val dialog: TemplateEditExitDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_10_5_ss_editpage_exit_click", TemplateEventHandler.RESELECT_EVENT)
        val controller = dialog.cropListener
        // With no cropListener nothing is started, but the dialog is still dismissed below.
        if (controller != null) {
            val activity = controller.owner
            activity.activity.startActivity(Intent(
                activity.activity,
                MaterialTemplateSelectActivity::class.java
            ).apply {
                putExtra("project_type", "TemplateProject")
                // String extras become null when missing, and the VIP flag defaults to false.
                // Every forwarded value is null if the current activity has no intent.
                putExtra(
                    "template_id",
                    activity.activity.intent?.getStringExtra("template_id")
                )
                putExtra("is_restore_selected", true)
                putExtra(
                    "is_vip_template",
                    activity.activity.intent?.getBooleanExtra(
                        "is_vip_template",
                        false
                    )
                )
                putExtra(
                    "template_stat_id",
                    activity.activity.intent?.getStringExtra("template_stat_id")
                )
                putExtra(
                    "template_type",
                    activity.activity.intent?.getStringExtra("template_type")
                )
                putExtra(
                    "template_entrance",
                    activity.activity.intent?.getStringExtra("template_entrance")
                )
            })
        }
        // Runs whether or not the picker was started; the editor activity itself is not finished
        // here.
        dialog.dismiss()
    }
}
