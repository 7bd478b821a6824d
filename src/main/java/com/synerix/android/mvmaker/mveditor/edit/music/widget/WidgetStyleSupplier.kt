/*
 * Provides shared style objects for the music seek bar widgets, chosen by a variant number. For
 * paint variants invoke builds a Paint, and for all other variants it computes a pixel size.
 * Callers get Any? and must cast the result to Paint or Int.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget

import android.graphics.Color
import android.graphics.Paint
import util.TimelineUtils

class WidgetStyleSupplier(val variant: Int) : () -> Any? {

    /**
     * Each field holds one shared supplier, but the objects it produces are built anew on every
     * call.
     */
    companion object {
        @JvmField val whiteOverlayPaint = WidgetStyleSupplier(0)
        @JvmField val shadowPaint = WidgetStyleSupplier(1)
        @JvmField val fourDpSize = WidgetStyleSupplier(2)
        @JvmField val sixDpSize = WidgetStyleSupplier(3)
        @JvmField val shadeBlackPaint = WidgetStyleSupplier(4)
        val accentPaint = WidgetStyleSupplier(5)
        val tealPaint = WidgetStyleSupplier(6)
        val oneDpSize = WidgetStyleSupplier(7)
        val twoDpSize = WidgetStyleSupplier(8)
        val defaultSize = WidgetStyleSupplier(9)

        /** The shadow over the parts outside the selected range (the same paint as shadowPaint). */
        @JvmField val SHADOW_PAINT = shadowPaint
    }

    // Variants 0, 1, 4, 5 and 6 build a paint; all others a pixel size.
    override fun invoke(): Any? {
        // Each call creates a new Paint or recomputes the size, so one caller can change what it
        // gets without affecting others.
        return when (variant) {
            0 -> createPaint()
            1 -> createPaint()
            2 -> createDimension()
            3 -> createDimension()
            4 -> createPaint()
            5 -> createPaint()
            6 -> createPaint()
            7 -> createDimension()
            8 -> createDimension()
            9 -> createDimension()
            else -> createDimension()
        }
    }

    /**
     * If called directly with a size variant, this falls to the last branch and returns the same
     * paint as variant 6.
     */
    fun createPaint(): Paint {
        return when (variant) {
            0 -> {
                Paint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = false
                    color = Color.parseColor("#1AFFFFFF")
                }
            }
            1 -> {
                Paint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = false
                    color = Color.parseColor("#7A000000")
                }
            }
            // Anti-aliasing is left at the Paint default here.
            4 -> {
                Paint().apply {
                    color = Color.parseColor("#4D000000")
                    style = Paint.Style.FILL
                }
            }
            // Style is left at the Paint default, FILL.
            5 -> {
                Paint().apply {
                    isAntiAlias = true
                    color = Color.parseColor("#09C296")
                }
            }
            else -> {
                Paint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = false
                    color = Color.parseColor("#007559")
                }
            }
        }
    }

    /**
     * Variants 2 and 3 go through dpToPxRounded. Variants 7, 8 and 9, and any unknown variant,
     * truncate dpToPx with toInt, so a result of 2.625 becomes 2.
     */
    fun createDimension(): Int {
        return when (variant) {
            2 -> TimelineUtils.dpToPxRounded(4f)
            3 -> TimelineUtils.dpToPxRounded(6f)
            7 -> TimelineUtils.dpToPx(1f).toInt()
            // The fallback gives 1dp, the same size as variant 7.
            8 -> TimelineUtils.dpToPx(2f).toInt()
            else -> TimelineUtils.dpToPx(1f).toInt()
        }
    }
}
