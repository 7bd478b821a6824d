package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.vidma.editor.R
import kotlin.math.ceil

/**
 * ClipFrameListManager.clipWidth: the width of one thumbnail frame of a clip strip,
 * frame_thumb_width rounded up to whole pixels.
 */
class ClipWidthInitializer(private val manager: ClipFrameListManager) : () -> Int {
    override fun invoke(): Int =
        ceil(manager.trackView.resources.getDimension(R.dimen.frame_thumb_width)).toInt()
}
