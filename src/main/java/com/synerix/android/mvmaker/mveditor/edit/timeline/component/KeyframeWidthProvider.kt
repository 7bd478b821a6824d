/*
 * Returns the keyframe view width dimension in pixels, rounded up, so 12.3 px becomes 13.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.vidma.editor.R

class KeyframeWidthProvider(private val manager: ClipFrameListManager) : () -> Int {

    override fun invoke(): Int {
        val e = manager.trackView.resources.getDimension(R.dimen.keyframe_view_width)
            .toDouble()
        val rounded = Math.ceil(e).toFloat()
        return rounded.toInt()
    }
}
