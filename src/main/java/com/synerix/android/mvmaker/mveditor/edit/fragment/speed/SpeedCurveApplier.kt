/*
 * Resets the given curve to its original speed, clears its changed flag and reapplies the speed
 * with false; the timeline time is not read.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import com.synerix.android.media.editorbase.base.SpeedCurveInfo

internal class SpeedCurveApplier(
    private val info: SpeedCurveInfo,
    private val fragment: CurveSpeedFragment
) : (Long) -> Unit {

    override fun invoke(timelineTimeUs: Long) {
        info.speed = info.speedOriginal
        info.isChanged = false
        fragment.applySpeed(-1, false)
    }

}
