/*
 * Copies the media file named by the launching intent's file_path extra into the picker's current
 * folder when a view is clicked. The destination joins presenter.currentLocation with the trimmed
 * typed name plus presenter.lastLocation. The copy runs on the IO dispatcher and reports through a
 * FileOperationCallback bound to the presenter and that destination.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.home.FileOperationCallback as OnFileOperationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogUtils
import util.KeyboardUtils

class CopyFileClickAction(
    private val presenter: FolderPickerPresenter
) : (View) -> Unit {
    override fun invoke(target: View) {
        KeyboardUtils.hideKeyboard(presenter.activity, target)
        if (LogUtils.isLoggable(2)) {
            Log.v("FolderPicker", "copyMediaFile")
            if (LogUtils.writeToFile) {
                LogHelper.e("FolderPicker", "copyMediaFile")
            }
        }
        // Without an intent or a file_path extra, the click does nothing beyond hiding the
        // keyboard.
        val intent = presenter.activity.intent ?: return
        val filePath = intent.getStringExtra("file_path") ?: return
        // lastLocation is appended with no separator, so text " a " and lastLocation "b" give
        // "ab".
        val folderName = "${presenter.binding.editText.text.trim()}${presenter.lastLocation}"
        val targetPath = "${presenter.currentLocation}/$folderName"
        if (LogUtils.isLoggable(2)) {
            val message = "copyMediaFile, copy $filePath to $targetPath"
            Log.v("FolderPicker", message)
            if (LogUtils.writeToFile) {
                LogHelper.e("FolderPicker", message)
            }
        }
        with(presenter.binding) {
            val hideTask = presenter.hideProcessTask
            // Removing the task first stops repeated clicks from queuing more than one hide; the
            // pending hide runs 500 ms after the latest click.
            frameContainer.removeCallbacks(hideTask)
            frameContainer.postDelayed(hideTask, 500)
        }
        val callback = OnFileOperationCallback(
            1,
            presenter,
            targetPath
        )
        val activity = presenter.activity
        // Because the copy is tied to the activity's lifecycleScope, it is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            copyFileCoroutine(filePath, targetPath, activity, callback)
        }
    }
}
