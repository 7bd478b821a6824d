package com.synerix.android.mvmaker.mveditor.home.ai

import android.app.Dialog
import android.view.View

/** The "wait" button of the AI image wait dialog: closes the dialog and stays on the screen. */
class DismissDialogClick(
    @Suppress("UNUSED_PARAMETER") activity: AiProcessActivity,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
