/*
 * Supplies values computed lazily on each call: an 8dp margin, half the screen width minus 28dp, a
 * shared Glide transformation and a fixed label string.
 */
package com.synerix.android.mvmaker.mveditor.export

import imageload.GlideTransformHolder
import util.TimelineUtils

enum class ExportValueProvider(private val getResult: () -> Any) : () -> Any {
    MARGIN({ TimelineUtils.dp(8f) }),
    HALF_WIDTH_OFFSET({ TimelineUtils.screenWidth() / 2 - TimelineUtils.dp(28f) }),
    GLIDE_HOLDER({ GlideTransformHolder.transformation }),
    FAILURE_LABEL({ "\u5206\u4eab\u5931\u8d25\uff1a" });

    override fun invoke(): Any = getResult()
}
