/*
 * Shows audio download progress by logging the nullable Int at verbose level, and also to the file
 * log when enabled, then formatting it into the loading-audio string resource and setting that as
 * the fragment's tvSubtitle text.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.util.Log
import app.util.CommonUtils as AppLoggerUtil
import com.synerix.android.lib.log.LogHelper
import com.vidma.editor.R

/**
 * 音频下载进度处理器
 * 处理音频下载进度更新事件
 */
class AudioProgressHandler(private val fragment: EventCreationFragment) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // The cast accepts null, and any other type throws.
        val progress = o as Int?
        if (AppLoggerUtil.isLoggable(2)) {
            val message = "progress:$progress"
            Log.v("EventCreationFragment", message)
            if (AppLoggerUtil.isFileLogEnabled) {
                LogHelper.verbose("EventCreationFragment", message)
            }
        }
        fragment.binding.tvSubtitle.run {
            text = fragment.resources.getString(
                R.string.vidma_loading_audio,
                progress
            )
        }
    }
}
