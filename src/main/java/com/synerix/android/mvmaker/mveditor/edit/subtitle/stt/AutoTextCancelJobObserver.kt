/*
 * A callback that, when passed true, logs the fragment's current sttJob, cancels it and clears the
 * field; false does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils

internal class AutoTextCancelJobObserver(
    private val fragment: AutoTextFragment
) : (Boolean) -> Unit {
    override fun invoke(cancel: Boolean) {
        if (cancel) {
            if (CommonUtils.isLoggable(4)) {
                val message = "cancel task,job=${fragment.sttJob}"
                Log.i("AutoTextFragment", message)
                if (CommonUtils.writeToFile) {
                    LogHelper.i("AutoTextFragment", message)
                }
            }
            fragment.sttJob?.cancel()
            // Clearing the field means a repeated true call finds no job to cancel.
            fragment.sttJob = null
        }
    }
}
