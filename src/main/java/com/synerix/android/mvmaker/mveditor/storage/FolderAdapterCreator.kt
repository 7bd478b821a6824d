/*
 * Builds a folder picker presenter from this activity and its view binding.
 */
package com.synerix.android.mvmaker.mveditor.storage

private fun FolderPickerActivity.folderAdapterCreator(): FolderPickerPresenter {
    return FolderPickerPresenter(this, binding)
}
