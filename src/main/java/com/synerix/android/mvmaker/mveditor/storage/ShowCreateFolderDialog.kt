/*
 * Builds the create-folder dialog with a text field for the name. Both buttons use
 * FolderNameDialogListener with that field, passing 0 for the create button and 1 for cancel.
 * Touching outside the dialog does not close it.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.view.View
import android.widget.EditText
import com.vidma.editor.R

internal fun showCreateFolderDialog(presenter: FolderPickerPresenter, view: View) {
    val context = presenter.activity
    val editTextView = EditText(context)
    val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogStyle)
    builder.setTitle(R.string.vidma_create_new_folder)
    builder.setView(editTextView)
    builder.setPositiveButton(R.string.vidma_create,
        FolderNameDialogListener(presenter, editTextView, 0))
    builder.setNegativeButton(R.string.cancel,
        FolderNameDialogListener(presenter, editTextView, 1))
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    kotlinx.coroutines.f0_2.p(dialog)
}
