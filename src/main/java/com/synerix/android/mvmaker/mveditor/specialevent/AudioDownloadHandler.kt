/*
 * Reacts to a nullable Boolean download flag by logging it at info level, and also to the file log
 * when that is enabled, and then showing the fragment's clRoot view for true or hiding it with
 * GONE for false.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.util.Log
import android.view.View
import app.util.CommonUtils as AppLoggerUtil
import com.synerix.android.lib.log.LogHelper

/**
 * 音频下载状态处理器
 * 处理音频下载状态变化事件
 */
class AudioDownloadHandler(private val fragment: EventCreationFragment) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val isDownLoadAudio = o as Boolean?
        if (AppLoggerUtil.isLoggable(4)) {
            val message = "isDownLoadAudio:$isDownLoadAudio"
            Log.i("EventCreationFragment", message)
            if (AppLoggerUtil.isFileLogEnabled) {
                LogHelper.info("EventCreationFragment", message)
            }
        }
        fragment.binding.clRoot.run {
            // A null flag throws here, so senders must pass true or false.
            visibility = if (isDownLoadAudio!!) View.VISIBLE else View.GONE
        }
    }
}
