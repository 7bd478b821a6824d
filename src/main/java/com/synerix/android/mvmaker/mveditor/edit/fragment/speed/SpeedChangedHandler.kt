/*
 * Handles a speed change reported with a timeline time. It logs the time at verbose level, writes
 * the speed string it was built with into the fragment's current curve info, marks that info
 * changed and reapplies the speed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils

internal class SpeedChangedHandler(
    private val fragment: CurveSpeedFragment,
    private val speed: String
) : (Long) -> Unit {

    override fun invoke(timelineTimeUs: Long) {
        // Logs to Log.v at level 2, and also to LogHelper when debugEnabled is true.
        if (CommonUtils.isLevelEnabled(2)) {
            val message = "===>>>onSpeedChanged.timelinePos: $timelineTimeUs"
            Log.v("CurveSpeedFragment", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("CurveSpeedFragment", message)
            }
        }

        // With no curve info, nothing is written, but applySpeed below still runs.
        fragment.speedInfo.speedCurveInfo?.run {
            this.speed = this@SpeedChangedHandler.speed
        }
        fragment.speedInfo.speedCurveInfo?.isChanged = true
        fragment.applySpeed(-1, true)
    }

}
