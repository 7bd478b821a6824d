package com.synerix.android.mvmaker.mveditor.ui.vip

import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils

object BackPressedLogger : (OnBackPressedCallback) -> Unit {
    /** The single logger, as the intro screen names it. */
    @JvmStatic
    val instance: BackPressedLogger
        get() = this

    override fun invoke(callback: OnBackPressedCallback) {
        // Logs only when info level (4) is loggable; the file copy is nested inside, so it also
        // needs that level.
        if (CommonUtils.isLoggable(4)) {
            Log.i("IntroduceFragmentV2", "IntroduceFragment handleOnBackPressed")
            // Also write the entry to the persistent log when enabled
            if (CommonUtils.writeToFile) {
                LogHelper.logToFile("IntroduceFragmentV2", "IntroduceFragment handleOnBackPressed")
            }
        }
    }
}
