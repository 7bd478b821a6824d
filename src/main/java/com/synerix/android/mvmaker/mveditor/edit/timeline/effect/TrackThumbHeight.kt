/*
 * Each invoke rereads track_thumb_height from the view's resources and returns it rounded up as an
 * Int pixel count.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

/**
 * 获取轨道缩略图高度（向上取整）
 */
class TrackThumbHeight(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ceil(view.resources.getDimension(R.dimen.track_thumb_height)).toInt()
    }
}
