/*
 * Applies a picked speed curve. It hides the speed value, resets the bezier scale to 1, moves the
 * baseline to 0, stores a copy of the curve, reapplies the speed and hides the list mask.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import androidx.core.view.isGone
import com.synerix.android.media.editorbase.base.SpeedCurveInfo

internal class SpeedCurveSelectHandler(
    private val fragment: CurveSpeedFragment,
) : (SpeedCurveInfo) -> Unit {

    override fun invoke(info: SpeedCurveInfo) {
        fragment.binding?.speedValue?.isGone = true
        fragment.bezierView?.scale = 1f
        fragment.refreshBaseLine(0L)
        // Stores info.deepCopy() rather than the adapter's own item.
        fragment.speedInfo.speedCurveInfo = info.deepCopy()
        fragment.applySpeed(-1, true)
        fragment.setFxListMaskVisible(false)
    }

}
