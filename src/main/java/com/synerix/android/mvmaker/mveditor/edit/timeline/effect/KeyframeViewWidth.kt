/*
 * Each invoke rereads keyframe_view_width from the view's resources and rounds it up to a
 * whole-pixel Int.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class KeyframeViewWidth(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ceil(view.resources.getDimension(R.dimen.keyframe_view_width)).toInt()
    }
}
