/*
 * Draws the trim overlay: a mask with a cut-out window and a rounded trim frame, then a rounded
 * progress marker that moves across the middle half of the view. Every paint, rectangle and size
 * is held in a lazy property built by a provider object on first access. The companion functions
 * expose four of those lazy sizes as static accessors.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ClipTrimUEView(context: Context, attrs: AttributeSet?) : View(context, attrs, -1) {
    /**
     * Fraction of the marker's travel, from 0 to 1; only setProgress changes it.
     */
    var progress: Float = 0.0f
        private set
    private val transparentPaint: Paint by lazy(TransparentPaintProvider)
    private val maskPaint: Paint by lazy(MaskPaintProvider(this))
    private val trimRectF: RectF by lazy(CenterRectProvider(this))
    private val trimPaint: Paint by lazy(TrimRectPaintProvider(this))
    private val trimRectRoundedRadius: Float by lazy(HandleDoubleIntProvider(this))
    private val progressRectStrokeWidth: Float by lazy(HandleDoubleFloatProvider(this))
    private val maskRectF: RectF by lazy(ClipBoundsProvider(this))
    private val trimRectStrokeWidth: Float by lazy(HandleDoubleSizeProvider(this))
    private val density: Float by lazy(ClipTrimDensityProvider(this))
    private val maskVerticalMargin: Float by lazy(VerticalMarginProvider(this))
    private val progressPaint: Paint by lazy(WhitePaintProvider(this))
    private val progressRectRoundedRadius: Float by lazy(HandleSizeProvider(this))
    private val progressRectF: RectF by lazy(LeftRectProvider(this))
    private val transparentRectF: RectF by lazy(InnerRectProvider(this))

    /**
     * Clamps the value to 0..1 and redraws; for example, -0.2 becomes 0 and 1.3 becomes 1.
     */
    fun setProgress(value: Float) {
        var newValue = value
        if (newValue < 0.0f) {
            newValue = 0.0f
        } else if (newValue > 1.0f) {
            newValue = 1.0f
        }
        progress = newValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while the view has no size, and the lazy values used below are not
        // touched until then.
        if (width == 0 || height == 0) return
        val saveCount: Int = canvas.save()
        // Clipping out the transparent rectangle keeps the mask and frame from painting over the
        // window; restoring afterwards lets the marker draw unclipped.
        canvas.clipOutRect(transparentRectF)
        canvas.drawRect(maskRectF, maskPaint)
        canvas.drawRoundRect(trimRectF, trimRectRoundedRadius, trimRectRoundedRadius, trimPaint)
        canvas.restoreToCount(saveCount)
        val offsetX = (width.toFloat() / 4)
        val interval = (width.toFloat() / 2) - progressRectStrokeWidth
        // The marker starts a quarter of the width in and travels half the width less its stroke
        // width. For example, a width of 1000, a stroke of 4 and progress 0.5 give 250 + 0.5 × 496
        // = 498.
        val totalOffsetX = offsetX + progress * interval
        canvas.translate(totalOffsetX, 0.0f)
        canvas.drawRoundRect(progressRectF, progressRectRoundedRadius, progressRectRoundedRadius, progressPaint)
    }

    companion object {
        @JvmStatic
        fun densityOf(view: ClipTrimUEView): Float {
            return view.density
        }

        @JvmStatic
        fun maskVerticalMarginOf(view: ClipTrimUEView): Float {
            return view.maskVerticalMargin
        }

        @JvmStatic
        fun progressRectStrokeWidthOf(view: ClipTrimUEView): Float {
            return view.progressRectStrokeWidth
        }

        @JvmStatic
        fun trimRectStrokeWidthOf(view: ClipTrimUEView): Float {
            return view.trimRectStrokeWidth
        }
    }
}
