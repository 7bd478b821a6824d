/*
 * Runs one reverse conversion of the fragment's clip and closes the dialog on its result. A
 * destination path is created first, and if none can be made the conversion fails at once. On
 * finish or failure the callback is notified and the dialog is dismissed, or onDismiss is called
 * directly once state is saved. Progress events are passed on to the events flow for the resumed
 * collector.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import android.util.Log
import android.view.View
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import kotlinx.coroutines.flow.channelFlow
import app.util.CommonUtils

internal suspend fun BackwardFragment.convertMediaCoroutine(info: MediaInfo, videoDurationUs: Long) {
    binding.progressBar.visibility = View.VISIBLE

    val dstPath =
        StickFileUtils.createConvertPath(StickFileUtils.getFileExtension(mediaInfo.localPath))
    // No convertor has been created at this point, so there is nothing to cancel.
    if (dstPath == null) {
        callback.onReverseFailed()
        if (!isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            callback.onDismiss()
        }
        return
    }
    binding.textView.text = "0%"
    if (CommonUtils.isLoggable(Log.INFO)) {
        Log.i("BackwardFragment", "method->convertMedia repeatOnLifecycle start--->")
        if (CommonUtils.logToFile) {
            LogHelper.info("BackwardFragment", "method->convertMedia repeatOnLifecycle start--->")
        }
    }
    // start converting the files in the reverse direction
    channelFlow<Any> {
        convertMediaFlowCoroutine(info.validFilePath, dstPath, true, 0L, videoDurationUs)
    }.collect {
        when (it) {
            is BackwardConvertCallback.Event.OnReach100 -> {
                // An id of 0 is not recorded in the reverse path list.
                if (info.id != 0L) {
                    EditActivity.inputReversePathList[info.id!!] = it.resultPath
                }
                callback.onReverseFinished(it.id, info)
                if (!isStateSaved) {
                    dismissAllowingStateLoss()
                } else {
                    callback.onDismiss()
                }
            }

            BackwardConvertCallback.Event.OnReachFail -> {
                callback.onReverseFailed()
                if (!isStateSaved) {
                    dismissAllowingStateLoss()
                } else {
                    callback.onDismiss()
                }
            }

            is BackwardConvertCallback.Event.OnReachUpdate -> {
                // Progress is not drawn here, so the text changes only while the fragment is
                // resumed.
                events.emit(it)
            }

            else -> {}
        }
    }
}
