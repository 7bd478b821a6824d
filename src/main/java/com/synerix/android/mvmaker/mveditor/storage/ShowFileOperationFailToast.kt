/*
 * Shows the long file-operation failure toast in the presenter's activity. Call it from the main
 * thread.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.widget.Toast
import com.vidma.editor.R

internal fun showFileOperationFailToast(presenter: FolderPickerPresenter) {
    Toast.makeText(
        presenter.activity,
        R.string.vidma_file_operation_fail,
        Toast.LENGTH_LONG
    ).show()
}
