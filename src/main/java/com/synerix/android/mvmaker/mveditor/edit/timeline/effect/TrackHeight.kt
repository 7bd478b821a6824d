/*
 * Each invoke rereads track_height from the view's resources and returns it rounded up as an Int
 * pixel count.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

/**
 * 获取轨道高度（向上取整）
 */
class TrackHeight(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ceil(view.resources.getDimension(R.dimen.track_height)).toInt()
    }
}
