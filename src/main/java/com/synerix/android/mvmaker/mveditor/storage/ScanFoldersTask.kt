/*
 * Lists the visible subfolders of one location for the folder picker as FileBean entries holding
 * each folder's name and modification time, sorted with SortComparator. On the main thread it
 * hides the progress view, caches the list in presenter.folderCache under the location and hands
 * it to the adapter. If listing fails, the error is logged and whatever was collected is still
 * published, possibly nothing.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.os.Build
import android.os.Environment
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogUtils
import java.io.File

class ScanFoldersTask(
    private val location: String,
    private val presenter: FolderPickerPresenter
) : suspend CoroutineScope.() -> Unit {

    /**
     * Iterate folders, create file beans.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<FileBean>()
        try {
            val root = File(location)
            val excludeLocation = Environment.DIRECTORY_DCIM + "/Vidma"
            if (root.isDirectory) {
                root.listFiles()?.forEach {
                    // From Android 10 on, folders directly under presenter.rootLocation are kept
                    // only if they are named in storageDirectories. Deeper folders skip that
                    // check, and any path containing DCIM/Vidma is dropped.
                    if (it.isDirectory && !it.isHidden &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                                || it.parent != presenter.rootLocation
                                || it.name in presenter.storageDirectories)
                        && !it.absolutePath.contains(excludeLocation)
                    ) {
                        list.add(
                            FileBean(
                                it.name,
                                it.lastModified()
                            )
                        )
                    }
                }
                if (list.size > 1) {
                    list.sortWith(SortComparator(10))
                }
            }
        } catch (e: Throwable) {
            LogUtils.logError("FolderPicker", { "iterate folder error" }, e)
        }
        // Main.immediate skips a redispatch when the coroutine is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            FolderPickerPresenter.hideProcessView(presenter)
            presenter.folderCache.put(location, list)
            presenter.adapter.setItems(list)
        }
    }
}
