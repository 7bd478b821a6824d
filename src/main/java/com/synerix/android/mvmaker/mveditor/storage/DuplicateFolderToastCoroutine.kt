/*
 * Shows a long toast over the presenter's activity saying the folder name already exists.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.widget.Toast
import com.vidma.editor.R

internal fun FolderPickerPresenter.duplicateFolderToastCoroutine() {
    Toast.makeText(activity, R.string.vidma_duplicate_folder_name, Toast.LENGTH_LONG).show()
}
