/*
 * Text view that paints its text with a horizontal linear gradient 161 dp wide, with colors read
 * from styled attributes. When selected, it uses the gradient set by updateGradient if there is
 * one; otherwise it uses the gradient built from the attribute colors.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds
import common.Utils

class GradientTextView(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs, -1) {

    /**
     * -1 means unset, and the gradient is skipped unless both colors are set; -1 is also opaque
     * white, so a white attribute color counts as unset.
     */
    @ColorInt
    var startColor = -1

    @ColorInt
    var endColor = -1

    var gradient: LinearGradient? = null
    internal val gradientWidth by lazy {
        Utils.dpToPx(161f).toFloat()
    }
    /**
     * Built on first draw from the colors at that moment; later changes to startColor or endColor
     * do not rebuild it.
     */
    private val gradientShader by lazy {
        LinearGradient(0f, 0f, gradientWidth, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }

    init {
        context!!.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.cardAttrs,
            -1,
            0
        ).apply {
            // Attribute index 1 gives the start color and index 0 gives the end color.
            if (hasValue(1)) {
                startColor = getColor(
                    1,
                    Color.WHITE
                )
            }
            if (hasValue(0)) {
                endColor = getColor(
                    0,
                    Color.WHITE
                )
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (startColor != -1 && endColor != -1) {
            val shader = if (isSelected) {
                gradient ?: gradientShader
            } else {
                gradientShader
            }
            // Sets the shader only when it differs from the one already on the paint.
            if (paint.shader != shader) {
                paint.shader = shader
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Does not invalidate; the new gradient shows on the next draw, and only while the view is
     * selected.
     */
    fun updateGradient(start: Int, end: Int) {
        gradient = LinearGradient(
            0F,
            0F,
            gradientWidth,
            0F,
            start,
            end,
            Shader.TileMode.CLAMP
        )
    }

}
