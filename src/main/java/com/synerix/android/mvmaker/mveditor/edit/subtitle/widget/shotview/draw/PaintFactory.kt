/*
 * Produces white stroke Paint objects, or a 1 dp pixel width, chosen by an integer mode. invoke
 * sends modes 0 to 2 to createPaint, which allocates a new Paint on every call. The companion
 * exposes one shared factory per mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import common.ClipEffectHelper

internal class PaintFactory(private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0, 1, 2 -> createPaint()
            else -> ClipEffectHelper.dpToPx(1.0f)
        }
    }

    fun createPaint(): Paint {
        return when (mode) {
            // Mode 0 draws a solid stroke 1 dp wide and uses the same pixel value for the shadow
            // radius and both offsets. For example, a 3 px width gives a 3 px shadow shifted 3 px
            // right and 3 px down.
            0 -> {
                ClipEffectHelper.dpToPx(1.0f).toFloat().let { px ->
                    Paint().apply {
                        color = Color.WHITE
                        isAntiAlias = true
                        strokeWidth = px
                        style = Paint.Style.STROKE
                        setShadowLayer(px, px, px, Color.parseColor("#33000000"))
                    }
                }
            }
            // Mode 1 draws a 1 px dashed line, 5 px on and 10 px off, starting at phase 0.
            1 -> {
                Paint().apply {
                    color = Color.WHITE
                    isAntiAlias = true
                    strokeWidth = 1f
                    style = Paint.Style.STROKE
                    pathEffect = DashPathEffect(floatArrayOf(5f, 10f), 0f)
                    setShadowLayer(1f, 1f, 1f, Color.parseColor("#ffffff"))
                }
            }
            else -> {
                Paint().apply {
                    color = Color.WHITE
                    isAntiAlias = true
                    strokeWidth = 1f
                    style = Paint.Style.STROKE
                    setShadowLayer(1f, 1f, 1f, Color.parseColor("#ffffff"))
                }
            }
        }
    }

    companion object {
        @JvmField val PAINT_0 = PaintFactory(0)

        @JvmField val PAINT_1 = PaintFactory(1)

        @JvmField val PAINT_2 = PaintFactory(2)

        @JvmField val PAINT_3 = PaintFactory(3)
    }
}
