/*
 * Logs a cancel message at info level, also to LogHelper when debug is on, then sets the
 * GifToCafCreator's callback to null.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils
import converter.GifToCafCreator

internal class GifToCafCancelLambda(private val gifToCafCreator: GifToCafCreator) : () -> Unit {

    override fun invoke() {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg = "method->gifToCafStickerConvert cancel"
            Log.i("NonAmplifyResDownloadHelper", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NonAmplifyResDownloadHelper", msg)
            }
        }
        // This runs after the logging check, whatever the log level.
        gifToCafCreator.callback = null
    }
}
