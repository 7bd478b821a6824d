/*
 * Observer that sets the zoomSeekBar from playback progress, shifted by the media in point and
 * floored at zero.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.synerix.android.media.editorbase.meishe.PlayProgress
import core.UnitValue
import functions.Block1
import kotlin.math.max

class CropSeekProgressObserver(private val fragment: CropFragment) : Block1 {
    override fun invoke(it: Any?): UnitValue {
        // For example, positionUs 5,000,000 becomes 5000, minus an inPointMs of 2000 gives 3000; a
        // null mediaInfo subtracts 0.
        val seekPosUs = ((it as PlayProgress).positionUs / 1000).toLong().let { seekPos ->
            seekPos - (fragment.mediaInfo?.inPointMs ?: 0L)
        }.toInt().let { us ->
            if (us <= 0) {
                0
            } else {
                us
            }
        }
        // Beyond max, progress is left as is.
        if (seekPosUs <= fragment.binding.zoomSeekBar.max) {
            fragment.binding.zoomSeekBar.progress =
                max(seekPosUs, 0).let { minOf(it, fragment.binding.zoomSeekBar.max) }
        }
        return UnitValue.INSTANCE
    }
}
