package com.synerix.android.mvmaker.mveditor.home.ai

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The "exit" button of the dialog that asks the user to wait for an AI image: it marks that the
 * user chose to leave and closes the dialog; the dialog's dismiss listener then closes the screen
 * unless the image is still being made.
 */
class ExitDialogConfirmClick(
    @Suppress("UNUSED_PARAMETER") activity: AiProcessActivity,
    private val exitChosen: Ref.BooleanRef,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        exitChosen.element = true
        dialog.dismiss()
    }
}
