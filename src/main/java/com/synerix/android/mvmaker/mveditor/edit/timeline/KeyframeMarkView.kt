package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

/** The video track's keyframe marks: each child is a mark whose tag is its time in ms. */
class KeyframeMarkView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Places each mark at its time for the track's new scale. */
    fun updateScale(pixelsPerMs: Float) {
        for (mark in children) {
            val timeMs = (mark.tag as? Number)?.toFloat() ?: continue
            mark.x = timeMs * pixelsPerMs - mark.width / 2f
        }
    }
}
