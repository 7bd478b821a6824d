/*
 * Maps an integer variant to one badge drawing value, either a size, a Paint or a padding, and
 * builds it anew on every invoke. The companion holds one shared spec for each variant from 0 to
 * 7. Because invoke returns Any, callers must cast the result to the type its branch produces.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.Function0 as Block0
import helper.px
import util.dpInt

class BadgeStyleSpec (val variant: Int) : Block0<Any> {
    companion object {
        @JvmField val CORNER_SIZE = BadgeStyleSpec(0)

        @JvmField val FILL_PAINT = BadgeStyleSpec(1)

        @JvmField val SHADOW_PAINT = BadgeStyleSpec(2)

        // White stroke
        @JvmField val STROKE_PAINT = BadgeStyleSpec(3)

        @JvmField val CLEAR_MODE_PAINT = BadgeStyleSpec(4)

        @JvmField val TEXT_PAINT = BadgeStyleSpec(5)

        @JvmField val SMALL_PADDING = BadgeStyleSpec(6)

        @JvmField val DEFAULT_PADDING = BadgeStyleSpec(7)
    }

    /**
     * Variant 6 is the small padding; 7 and any other value fall to the default padding, so an
     * unknown variant yields a padding rather than failing.
     */
    override fun invoke(): Any {
        return when(variant) {
            0 -> 4f.dpInt
            1 -> {
                Paint().apply {
                    isAntiAlias = true;
                    style = Paint.Style.FILL;
                }
            }
            // Filled white paint; stroke width, shadow radius and both shadow offsets share one
            // value, so the shadow blurs and shifts down and right by the same amount.
            2 -> {
                Paint().apply {
                    val stroke = 2f.px.toFloat()
                    color = -0x1; // white
                    isAntiAlias = true;
                    strokeWidth = stroke;
                    style = Paint.Style.FILL;
                    setShadowLayer(stroke, stroke, stroke, Color.parseColor("#33000000"));
                }
            }
            // Same white color and shadow scheme as variant 2, but the STROKE style at half the
            // width draws only outlines.
            3 -> {
                Paint().apply {
                    val stroke = 1f.px.toFloat()
                    // Stroke color
                    color = -0x1; // white
                    isAntiAlias = true;
                    strokeWidth = stroke;
                    style = Paint.Style.STROKE;
                    setShadowLayer(stroke, stroke, stroke, Color.parseColor("#33000000"));
                }
            }
            4 -> {
                Paint().apply {
                    // CLEAR erases the destination pixels under the drawn area.
                    this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }
            5 -> {
                // Sizes are computed outside apply so that this.textSize can name the paint
                // property and textSize the local value.
                val stroke = 2f.px.toFloat()
                val textSize = 12f.px.toFloat()
                Paint().apply {
                    // Fill color
                    color = -0x1; // white
                    isAntiAlias = true;
                    strokeWidth = stroke;
                    this.textSize = textSize
                    style = Paint.Style.FILL;
                    setShadowLayer(stroke, stroke, stroke, Color.parseColor("#33000000"));
                }
            }
            6 -> {
                val padding = 2f.px
                padding
            }
            else -> {
                val padding = 6f.px
                padding
            }
        }
    }
}
