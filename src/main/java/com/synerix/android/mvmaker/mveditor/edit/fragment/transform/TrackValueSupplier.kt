/*
 * Makes one of four values on demand, chosen by type: a fill Paint, an NvsIconGenerator, the full
 * screen width, or half of it for any other type. The Paint and the generator are new objects on
 * every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import ad.TimelineUtils
import android.graphics.Color
import android.graphics.Paint
import com.meicam.sdk.NvsIconGenerator

internal class TrackValueSupplier(private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> Paint().apply {
                color = Color.parseColor("#FF2F2D37")
                isAntiAlias = true
                style = Paint.Style.FILL
            }

            1 -> NvsIconGenerator()
            2 -> TimelineUtils.screenWidth()
            else -> TimelineUtils.screenWidth() / 2
        }
    }

    /**
     * These are shared instances, and callers cast the Any result, as TransformTrackLayout does
     * with halfWidthFactory.
     */
    companion object {
        @JvmField val paintFactory = TrackValueSupplier(0)
        @JvmField val iconGeneratorFactory = TrackValueSupplier(1)
        @JvmField val fullWidthFactory = TrackValueSupplier(2)
        val halfWidthFactory = TrackValueSupplier(3)
    }
}
