/*
 * An image view that clips its content to a centred circle whose diameter is the shorter side of
 * the view. It then draws a white ring, 1 dp wide, on the circle's edge.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView : AppCompatImageView {

    private val strokePaint = Paint()

    private val clipPath = Path()

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        val size = if (width > height) height else width
        val radius = size / 2f
        val centerX = width / 2f
        val centerY = height / 2f

        // The path is rebuilt on each draw so size changes are followed. The clip is set before
        // super.onDraw so the image itself is cut to the circle.
        clipPath.reset()
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)

        // Insetting by half the stroke keeps the ring inside the clip. A 100 x 80 view at density
        // 2 gets a ring from radius 38 to 40.
        canvas.drawCircle(centerX, centerY, radius - strokePaint.strokeWidth / 2, strokePaint)
    }
}
