/*
 * On each invoke, returns the view's cta_menu_width dimension times 1.65, rounded up to an Int
 * pixel count.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class CtaMenuWidth(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // 菜单宽度的 1.65 倍
        var width = 1.65f
        return ceil(view.resources.getDimension(R.dimen.cta_menu_width) * width).toInt()
    }
}
