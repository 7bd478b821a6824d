/*
 * Stops and frees a convertor when its flow closes. The callback is unset first. cancelTask runs
 * only if a task id was obtained, since -1 means none was. release runs in either case.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsMediaFileConvertor
import app.util.CommonUtils

internal fun cancelConvertTask(convertor: NvsMediaFileConvertor, taskId: Long) {
    if (CommonUtils.isLoggable(Log.INFO)) {
        Log.i("BackwardFragment", "method->startConvertMedia cancel task")
        if (CommonUtils.logToFile) {
            LogHelper.info("BackwardFragment", "method->startConvertMedia cancel task")
        }
    }
    convertor.setMeidaFileConvertorCallback(null, true)
    if (taskId != -1L) {
        convertor.cancelTask(taskId)
    }
    convertor.release()
}
