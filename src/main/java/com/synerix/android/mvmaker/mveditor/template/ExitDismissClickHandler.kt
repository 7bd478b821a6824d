/*
 * Handles the exit dialog's cancel button by only closing the dialog, leaving the editor activity
 * open.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.google.common.base.m_2

/**
 * 点击取消回调
 */
internal class ExitDismissClickHandler(
    private val dialog: TemplateEditExitDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_10_5_ss_editpage_exit_click", TemplateEventHandler.EXIT_EVENT_ALT)
        val controller = dialog.cropListener
        dialog.dismiss()
    }
}
