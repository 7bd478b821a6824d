package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

import display.TimelineUtils
import kotlin.jvm.internal.Lambda

/**
 * Screen width minus a 40dp margin.
 */
object ScreenWidthOffset : Lambda<Int>(0), () -> Int {
    /**
     * For a 1080px screen and a 120px margin, this returns 960.
     */
    override fun invoke(): Int = TimelineUtils.screenWidth() - TimelineUtils.dpToPx(40f)
}
