/*
 * Observer that finishes the export activity when it receives an unconsumed, non-empty finish
 * message. It logs the event at info level first, and also to file when file logging is on.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.click.ConsumableHolder
import app.util.CommonUtils

class FinishMessageObserverLambda(private val activity: ExportActivity) : (ConsumableHolder<String>) -> Unit {

    override fun invoke(holder: ConsumableHolder<String>) {
        if (CommonUtils.isLoggable(4)) {
            Log.i("ExportActivity", "method->initObserver send msg [finish exportActivity]")
            if (CommonUtils.logToFile)
                LogHelper.info("ExportActivity", "method->initObserver send msg [finish exportActivity]")
        }
        // Each message is consumed only once
        val textvalue = if (holder.consumed)
            null
        else
        {
            // The flag is set before the payload is read, so a re-delivered holder yields null and
            // cannot finish the activity twice.
            holder.consumed = true
            holder.payload
        }
        // Null or empty payloads are ignored.
        if (!TextUtils.isEmpty(textvalue))
            activity.finish()
    }
}
