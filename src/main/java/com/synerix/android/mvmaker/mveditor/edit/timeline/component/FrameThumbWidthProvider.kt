/*
 * Returns the frame thumbnail width in whole pixels, read from the helper's container resources
 * and rounded up.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.vidma.editor.R
import kotlin.math.ceil

class FrameThumbWidthProvider(private val helper: TimelineCtaHelper) : () -> Int {
    override operator fun invoke(): Int = ceil(helper.container.resources.getDimension(R.dimen.frame_thumb_width)).toInt()
}
