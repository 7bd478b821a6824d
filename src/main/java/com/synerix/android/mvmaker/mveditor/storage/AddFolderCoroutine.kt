/*
 * Adds a newly created folder to the cached listing of the folder being shown, and to the adapter
 * at the same index. Otherwise it drops the cache entry for the new folder's parent, which would
 * lack the new folder.
 */
package com.synerix.android.mvmaker.mveditor.storage

import com.synerix.android.mvmaker.mveditor.history.SortComparator
import java.io.File

internal fun FolderPickerPresenter.addFolderCoroutine(newFolder: File, folderName: String) {
    val parentPath = newFolder.parent
    if (parentPath == currentLocation) {
        @Suppress("UNCHECKED_CAST") val listFiles = folderCache[currentLocation] as MutableList<FileBean>?
        if (listFiles != null) {
            val fileBean = FileBean(folderName, newFolder.lastModified())
            listFiles.add(fileBean)
            if (listFiles.size > 1) {
                listFiles.sortWith(SortComparator(9))
            }
            // Looked up after sorting so adapter items, which must mirror the cached order, get
            // the same index; with two cached beans landing the new one second, insert and notify
            // at 1.
            val position = listFiles.indexOf(fileBean)
            if (position != -1) {
                (adapter.items as MutableList<Any?>).add(position, fileBean)
                adapter.notifyItemInserted(position)
            }
        }
    } else {
        // A null parent path (no parent) leaves the cache untouched.
        parentPath?.let { folderCache.remove(it) }
    }
}
