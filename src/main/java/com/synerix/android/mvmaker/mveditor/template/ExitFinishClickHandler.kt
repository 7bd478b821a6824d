/*
 * Handles the exit dialog's confirm button by finishing the editor activity that owns the
 * cropListener, then closing the dialog.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.google.common.base.m_2

/**
 * 点击完成回调
 */
internal class ExitFinishClickHandler(
    private val dialog: TemplateEditExitDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_10_5_ss_editpage_exit_click", TemplateEventHandler.EXIT_EVENT)
        val controller = dialog.cropListener
        if (controller != null) {
            m_2.j0("ve_10_4_slideshow_editpage_close")
            controller.owner.activity.finish()
        }
        // Dismissal runs even when cropListener is null and no activity was finished.
        dialog.dismiss()
    }
}
