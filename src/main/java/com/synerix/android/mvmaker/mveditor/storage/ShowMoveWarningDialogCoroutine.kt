/*
 * Shows a warning dialog about moving, with one acknowledgement button whose click goes to
 * DismissDialogListener(7).
 */
package com.synerix.android.mvmaker.mveditor.storage

import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener
import com.vidma.editor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

internal fun FolderPickerActivity.showMoveWarningDialogCoroutine() {
    val builder = DialogBuilder(this, R.style.AlertDialogStyle)
    builder.setMessage(R.string.vidma_move_warning)
    builder.setPositiveButton(R.string.vidma_got_it, DismissDialogListener(7))
    val dialog = builder.create()
    // Taps outside the dialog don't close it, so the user must use the button or back.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
