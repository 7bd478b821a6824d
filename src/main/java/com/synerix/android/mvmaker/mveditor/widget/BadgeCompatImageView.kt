/*
 * An image view that can draw a filled circle in its top-end corner, using the color and size read
 * from tabLayoutAttrs. setBadge switches the circle and redraws only on a change. The paint is
 * created on the first badge draw.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds
import com.vidma.editor.R

class BadgeCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, -1) {

    internal val badgeColor: Int
    private val badgeSize: Int

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.tabLayoutAttrs, -1, 0)
        // Index 0 gives the color and index 2 the size, with theme_color and dp4 as fallbacks.
        badgeColor = if (array.hasValue(0)) {
            array.getColor(0, 0)
        } else {
            ContextCompat.getColor(context, R.color.theme_color)
        }
        badgeSize = if (array.hasValue(2)) {
            array.getDimensionPixelSize(2, 0)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dp4)
        }
        array.recycle()
    }

    private val paint by lazy(BadgeImagePaintProvider(this))

    fun setBadge(enable: Boolean) {
        if (showBadge != enable) {
            showBadge = enable
            invalidate()
        }
    }

    var showBadge: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBadge && badgeColor != 0 && badgeSize > 0) {
            // The centre sits one radius in from the end padding and below the top padding, so the
            // circle touches both. Width 100, paddingEnd 8 and radius 4 put the centre at x 88 and
            // the right edge at 92.
            val offsetX = (width - paddingEnd - badgeSize).toFloat()
            val offsetY = (paddingTop + badgeSize).toFloat()
            canvas.drawCircle(offsetX, offsetY, badgeSize.toFloat(), paint)
        }
    }

}
