/*
 * Shows a long toast over the presenter's activity reporting a failed file operation.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.widget.Toast
import com.vidma.editor.R

internal fun FolderPickerPresenter.fileOperationFailToastCoroutine() {
    Toast.makeText(activity, R.string.vidma_file_operation_fail, Toast.LENGTH_LONG).show()
}
