package com.synerix.android.mvmaker.mveditor.storage

import android.view.View
import android.widget.EditText
import com.vidma.editor.R

internal fun showCreateFolderDialog(presenter: FolderPickerPresenter, view: View) {
    val context = presenter.activity
    val editTextView = EditText(context)
    val builder = eb.b_2(context, R.style.AlertDialogStyle)
    val params = builder.c as f.f_2
    params.d = params.a.getText(R.string.vidma_create_new_folder)
    builder.v(editTextView)
    // Index 0 goes to the create button and 1 to cancel; both listeners share editTextView.
    builder.t(R.string.vidma_create,
        FolderNameDialogListener(presenter, editTextView, 0))
    builder.r(R.string.cancel,
        FolderNameDialogListener(presenter, editTextView, 1))
    val dialog = builder.f()
    // Outside touches do not dismiss the dialog, so a stray tap keeps the typed name.
    dialog.setCanceledOnTouchOutside(false)
    kotlinx.coroutines.f0_2.p(dialog)
}
