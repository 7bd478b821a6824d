/*
 * Each invoke rereads dp_6 from the view's resources; the rounded-up result stays a boxed Float,
 * not an Int.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

/**
 * 提供 6dp 的尺寸（向上取整）
 */
class Dp6PixelSize(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ceil(view.resources.getDimension(R.dimen.dp_6))
    }
}
