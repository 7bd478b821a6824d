/*
 * Draws an audio clip's waveform as vertical bars from WaveData, one bar per step of bar width
 * plus margin, and only across the part of the view that is on screen. The view is sized to the
 * whole source, so outside beat mode drawing is limited to the span between trimInMs and trimOutMs
 * of the tagged MediaFrame. onDraw records the visible rectangle it drew for, and
 * invalidateIfVisibleChanged compares the current one with it to skip redraws that would show
 * nothing new. While no wave data is set, a flat placeholder line is drawn.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.synerix.android.media.editorbase.meishe.audio.WaveData
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import kotlin.math.min

class CustomWaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The three sizes are read once, on first use, from their initializers.
     */
    private val waveHorizontalMargin by lazy(MusicPageDataProvider.WAVE_HORIZONTAL_MARGIN)

    private val wavePerWidth by lazy(MusicPageDataProvider.WAVE_PER_WIDTH)

    private val placeholderWaveHeight by lazy(MusicPageDataProvider.PLACEHOLDER_WAVE_HEIGHT)

    /**
     * The setter gets another JVM name because setWaveData below would otherwise clash with it;
     * every assignment repaints.
     */
    @set:JvmName("putWaveData")
    var waveData: WaveData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val visibleRect = Rect()

    private val points = ArrayList<Float>()

    private val paint by lazy {
        Paint().apply {
            color = waveformColor
            strokeWidth = wavePerWidth.toFloat()
        }
    }

    private val waveformColor by lazy {
        ContextCompat.getColor(context, R.color.audio_wave_color)
    }

    /**
     * Renamed setter so it doesn't clash with setBeatMode; unlike that method, assigning the
     * property doesn't repaint.
     */
    @set:JvmName("putBeatMode")
    var beatMode = false

    /** Beat mode draws the whole source (the beat panel), not only the trimmed part. */
    fun setBeatMode(enabled: Boolean) {
        beatMode = enabled
        invalidate()
    }

    /** Redraws when the visible part changed (always with [force]). */
    fun refresh(force: Boolean) = invalidateIfVisibleChanged(force)

    /** The same as [setWaveData]. */
    fun updateWaveData(data: WaveData?) {
        waveData = data
    }

    /** Whether the clip is highlighted (all clips while a clip of the track is being moved). */
    var isHighlighted = false
        private set

    fun setWaveData(data: WaveData?) {
        waveData = data
    }

    /** The same as [setWaveData]. */
    fun setData(data: WaveData?) {
        waveData = data
    }

    /** Width of one bar and the bars' color, as the paint factories read them. */
    val strokeWidth: Float get() = wavePerWidth.toFloat()

    val color: Int get() = waveformColor

    fun setHighlighted(highlighted: Boolean) {
        if (isHighlighted == highlighted) return
        isHighlighted = highlighted
        invalidate()
    }

    fun invalidateIfVisibleChanged(force: Boolean) {
        if (visibility != View.VISIBLE) return

        if (force) {
            invalidate()
            return
        }

        // Skips the redraw when the span is unchanged or only shrank with one edge fixed, since
        // the last drawing still covers it: a last span 0..300 and a new 0..250 return here, while
        // 0..350 or 50..320 repaint.
        var lastVisibleLeft = visibleRect.left
        var lastVisibleRight = visibleRect.right
        val rect = Rect()
        getLocalVisibleRect(rect)
        if (lastVisibleLeft == rect.left && lastVisibleRight == rect.right) {
            return
        }
        if (lastVisibleLeft == rect.left && rect.right <= lastVisibleRight) {
            return
        }
        if (lastVisibleRight == rect.right && rect.left >= lastVisibleLeft) {
            return
        }
        invalidate()
    }

    /**
     * Accepts wave only when its file path equals the local path of the clip tagged on this view,
     * so data loaded for another file is dropped; with no tag nothing is set.
     */
    fun bindWaveData(wave: WaveData) {
        val frame = getTag(R.id.tag_media) as? MediaFrame
        val localPath = frame?.mediaInfo?.localPath
        if (localPath != null && localPath == wave.info.filePath) {
            waveData = wave
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val points = points
        points.clear()
        val viewWidth = width
        val realHeight = height - paddingBottom
        if (viewWidth <= 0 || realHeight <= 0) {
            return
        }
        if (waveData == null) {
            val y = (height - placeholderWaveHeight) / 2f
            canvas.drawLines(floatArrayOf(0f, y, viewWidth.toFloat(), y), paint)
            return
        }
        val frame = getTag(R.id.tag_media) as? MediaFrame ?: return
        val media = frame.mediaInfo ?: return

        // A missing or non-positive count ends the draw, which also keeps the division by
        // samplesPerGroup away from zero.
        val audioSampleInterval = waveData?.info?.samplesPerGroup?.takeIf { it > 0 } ?: return
        val formData = waveData?.formData ?: return
        val sampleCount = waveData?.info?.sampleCount?.takeIf { it > 0 } ?: return

        val perAudioSampleCount = (formData.size / 2).takeIf { it > 0 } ?: return
        val padding = visibleRect
        getLocalVisibleRect(padding)

        // Outside beat mode drawing starts at the trim-in point's share of the width: durationMs
        // 10000, trimInMs 2000 and width 500 give xStart 100.
        val xStart = if (beatMode) {
            0
        } else {
            ((media.trimInMs.toDouble() / media.durationMs) * viewWidth).toInt()
        }
        // Rounds down to a whole bar step, then jumps past bars left of the visible area: with
        // step 3, xStart 100 gives 99, and a visible left of 150 skips 17 bars to x 150.
        var x = xStart / (wavePerWidth + waveHorizontalMargin) * (wavePerWidth + waveHorizontalMargin)
        // Skip the bars left of the visible area.
        val skippedCount = (padding.left - x) / (wavePerWidth + waveHorizontalMargin)
        if (skippedCount > 0) {
            x += (wavePerWidth + waveHorizontalMargin) * skippedCount
        }
        // Last bar start whose full step still ends before the trim-out point (or the view's width
        // in beat mode) and before the visible right edge.
        val max = min(
            if (beatMode) {
                viewWidth
            } else {
                ((media.trimOutMs.toDouble() / media.durationMs) * viewWidth).toInt()
            },
            padding.right,
        ) - wavePerWidth - waveHorizontalMargin
        while (x <= max) {
            val rectLeft = x
            val rectRight = x + wavePerWidth + waveHorizontalMargin
            var absHeight = 0f
            // Each bar averages the column heights over its step; a group whose values at 2k+1 and
            // 2k are 0.5 and -0.5 at realHeight 100 maps to top 25 and bottom 75, height 50.
            for (position in rectLeft until rectRight) {
                // Map the pixel column to its sample group.
                val micPosition = (position.toDouble() / viewWidth * sampleCount / audioSampleInterval).toInt()
                // Past the last sample group, the bars gathered so far are drawn and the pass
                // ends.
                if (micPosition >= perAudioSampleCount) {
                    if (points.size > 0 && points.size % 4 == 0) {
                        // 相位对齐，为防止绘制4个点中断的情况
                        canvas.drawLines(points.toFloatArray(), paint)
                    }
                    return
                }
                val top = (1 - ((formData.getOrNull(micPosition * 2 + 1) ?: return) + 1) / 2) * realHeight
                val bottom = (1 - ((formData.getOrNull(micPosition * 2) ?: return) + 1) / 2) * realHeight
                absHeight += bottom - top
            }
            val left = rectLeft.toFloat()
            // The bar rises from the bottom by the average height, clamped to the view's top; left
            // and right share one x, so the stroke width gives the bar its thickness.
            val top = (realHeight - absHeight / (rectRight - rectLeft)).coerceAtLeast(0f)
            val right = rectLeft.toFloat()
            val bottom = realHeight.toFloat()

            points.add(left)
            points.add(top)
            points.add(right)
            points.add(bottom)
            x += wavePerWidth
            x += waveHorizontalMargin
        }

        if (points.size > 0 && points.size % 4 == 0) {
            // 相位对齐，为防止绘制4个点中断的情况
            canvas.drawLines(points.toFloatArray(), paint)
        }
    }
}
