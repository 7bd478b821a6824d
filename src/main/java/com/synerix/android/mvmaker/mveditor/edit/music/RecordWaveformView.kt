/*
 * Draws a recording's waveform as evenly spaced vertical bars, each as tall as the tallest of
 * eight sample pairs, starting at the visible left edge. setWaveData stores the samples and sets
 * the bar pitch but doesn't repaint, so the data shows on the next invalidate.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.vidma.editor.R
import ext.toPx
import kotlin.math.max
import kotlin.math.round

class RecordWaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var waveSamples: List<Number>? = null

    var sampleCount = 0

    var halfSampleCount = 0

    private val wavePerWidth by lazy(MusicPageDataProvider.RECORD_WAVE_PER_WIDTH)

    var waveColor: Int = 0

    private var waveSpacing = 2f.toPx()

    private val visibleRect = Rect()

    private val points = ArrayList<Float>()

    /**
     * waveColor is read at the paint's first use; setting it later doesn't change the paint.
     */
    private val paint by lazy {
        Paint().apply {
            color = waveColor
            strokeWidth = wavePerWidth.toFloat()
        }
    }

    private val barRect = RectF()

    init {
        waveColor = ContextCompat.getColor(context, R.color.audio_wave_color)
    }

    /**
     * totalSampleCount counts single values, two per pair, so waveSamples needs at least that many
     * entries; the pitch becomes pxPerMicro times 4: pxPerMicro 3 with bar width 2 gives spacing
     * 10 and pitch 12.
     */
    fun setWaveData(
        waveSamples: List<Number>,
        sampleCount: Int,
        totalSampleCount: Int,
        pxPerMicro: Float,
    ) {
        this.waveSamples = waveSamples
        this.sampleCount = sampleCount
        this.halfSampleCount = totalSampleCount / 2
        waveSpacing = pxPerMicro * 4 - wavePerWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = points
        points.clear()

        val realHeight = height
        if (sampleCount <= 0 || realHeight <= 0) {
            return
        }

        val waveSamples = waveSamples ?: return

        barRect.set(0f, 0f, 0f, 0f)

        val padding = visibleRect
        getLocalVisibleRect(padding)
        var x = wavePerWidth + waveSpacing
        // Rounds the visible left to a bar index, close to its floor: left 130 with pitch 12 gives
        // round(10.33) = 10, so x starts at 12 + 120 = 132 and sampling at pair 80.
        val itemXIndex = round(padding.left / (wavePerWidth + waveSpacing) - 0.5f).toInt()
        if (itemXIndex > 0) {
            x += (wavePerWidth + waveSpacing) * itemXIndex
        }
        val left = sampleCount
        val right = realHeight
        var sampleIndex = max(itemXIndex * 8, 0)
        // Bars continue while x stays at or under sampleCount, and stop early when the pairs run
        // out.
        while (x <= left) {
            var absoluteXHeight = 0f
            for (i in 0 until 8) {
                if (sampleIndex >= halfSampleCount) {
                    if (points.size > 0 && points.size % 4 == 0) {
                        // 相位对齐，为防止绘制4个点中断的情况
                        canvas.drawLines(points.toFloatArray(), paint)
                    }
                    return
                }
                // The value at 2k+1 sets the bar's top and the one at 2k its bottom, with 1 at the
                // top edge and -1 at the bottom.
                val top = (1 - (waveSamples[sampleIndex * 2 + 1].toFloat() + 1) / 2) * right
                val bottom = (1 - (waveSamples[sampleIndex * 2].toFloat() + 1) / 2) * right
                val height = bottom - top
                if (height > absoluteXHeight) {
                    absoluteXHeight = height
                }
                sampleIndex++
            }
            val left1 = x
            val top = realHeight - absoluteXHeight
            val right1 = x
            val bottom = realHeight.toFloat()

            points.add(left1)
            points.add(top)
            points.add(right1)
            points.add(bottom)
            x += wavePerWidth + waveSpacing
        }

        if (points.size > 0 && points.size % 4 == 0) {
            // 相位对齐，为防止绘制4个点中断的情况
            canvas.drawLines(points.toFloatArray(), paint)
        }
    }


    companion object {
        /** Width of one bar of [view]'s waveform, in pixels. */
        @JvmStatic
        fun getLineWidth(view: RecordWaveformView): Float = view.wavePerWidth.toFloat()
    }
}
