/*
 * Draws audio beat markers as filled circles along the vertical centre, one per beat, at x
 * positions computed from beat times. Beats come from one clip through loadBeats or from every
 * clip of a project through loadProjectBeats, which keeps only beats inside each trim range and
 * sorts them by x. Both loaders clear the list, reset dragging and redraw. While dragging, onDraw
 * shifts every marker by offsetX and doubles the first one close to highlightPosition. onDraw
 * records the visible rectangle, which invalidateIfMoved later compares against to skip needless
 * redraws.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds
import com.vidma.editor.R
import kotlin.math.abs
import kotlin.math.round

class AudioBeatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, -1) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Horizontal shift added to every beat's x in onDraw, but only while dragging is true.
     */
    var offsetX = 0f
    var dragging = false

    /**
     * Pixel position that, during a drag, enlarges the first beat within 2 × beatRadius of it to
     * twice the radius.
     */
    @JvmField var highlightPosition: Int = 0
    var beatColor: Int = 0
    val beatRadius: Int
    /**
     * Pairs of (beat time in ms, x in pixels); loadProjectBeats sorts them by x, loadBeats keeps
     * the clip's own order.
     */
    val beats = arrayListOf<Pair<Long, Int>>()

    private val visibleRect = Rect()

    /**
     * The colour is read from beatColor only on first use, so assigning beatColor after the first
     * draw does not change the paint.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = beatColor
        }
    }

    init {
        // Index 0 of sliderAttrs is read as the beat colour and index 1 as the beat radius;
        // missing values fall back to a yellow colour and the dp2 dimension.
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.sliderAttrs,
            -1,
            0
        )
        if (array.hasValue(0)) {
            beatColor = array.getColor(0, Color.TRANSPARENT)
        } else {
            beatColor = Color.parseColor("#F8D854")
        }
        if (array.hasValue(1)) {
            beatRadius =
                array.getDimensionPixelSize(1, DEFAULT_INDEX)
        } else {
            beatRadius = context.resources.getDimensionPixelSize(R.dimen.dp2)
        }
        // The TypedArray must be recycled once both values are read.
        array.recycle()
    }

    /** The beats as (time, x) pairs, as the track view reads them. */
    val beatPoints: List<Pair<Long, Int>> get() = beats

    /** [loadBeats] under the name the audio track item calls. */
    fun bindMediaInfo(audioClip: MediaInfo, pixelsPerMs: Float) = loadBeats(audioClip, pixelsPerMs)

    /** [loadProjectBeats] under the name the track view calls. */
    fun updateBeats(project: MediaEditProject, pixelsPerMs: Float) = loadProjectBeats(project, pixelsPerMs)

    /**
     * Returns the x positions of beats whose time is absent from the clip's beat list; a null clip
     * or list yields every beat's x, and equal x values collapse into one entry in insertion
     * order.
     */
    fun collectBeatsNotIn(mediaInfo: MediaInfo?): LinkedHashSet<Int> {
        val result = linkedSetOf<Int>()
        beats.forEach {
            val list = mediaInfo?.audioBeatList
            if (list == null || !list.contains(it.first)) {
                result.add(it.second)
            }
        }
        return result
    }

    /**
     * True when any beat lies within 2 × beatRadius pixels of offset; with radius 4, a beat at x
     * 100 matches offsets 92 to 108.
     */
    fun hasBeatNear(offset: Int): Boolean {
        return beats.find {
            abs(offset - it.second) <= beatRadius * 2
        } != null
    }

    /**
     * x = round(beat / mediaSpeed × pixelsPerMs); a beat at 2000 ms with speed 2 and 0.1 px/ms
     * lands at x 100.
     */
    fun loadBeats(audioClip: MediaInfo, pixelsPerMs: Float) {
        dragging = false
        beats.clear()
        audioClip.audioBeatList.forEach { beat ->
            val x = round(beat.toFloat() / audioClip.mediaSpeed * pixelsPerMs).toInt()
            beats.add(Pair(beat, x))
        }
        invalidate()
    }

    /**
     * Timeline x = round(((beat − trimInMs) / mediaSpeed + inPointMs) × pixelsPerMs); with trimIn
     * 1000, beat 3000, speed 2, inPoint 500 and 0.1 px/ms, x is 150.
     */
    fun loadProjectBeats(project: MediaEditProject, pixelsPerMs: Float) {
        dragging = false
        beats.clear()
        project.audioClips.forEach { audioClip ->
            audioClip.audioBeatList
                .filter {
                    // Both trim bounds are inclusive, so beats exactly at trimInMs or trimOutMs
                    // are kept.
                    it <= audioClip.trimOutMs && audioClip.trimInMs <= it
                }
                .forEach { beat ->
                    // Map the beat's source time to its position on the timeline in pixels
                    val x = round(((beat - audioClip.trimInMs).toFloat() / audioClip.mediaSpeed + audioClip.inPointMs) * pixelsPerMs).toInt()
                    beats.add(Pair(beat, x))
                }
        }
        // Beats from several clips arrive clip by clip, so sorting by x puts them into timeline
        // order.
        if (beats.size > 1) {
            beats.sortBy { it.second }
        }
        invalidate()
    }

    /**
     * With force it always redraws; otherwise it redraws only when the visible span changed in a
     * way that could reveal beats not drawn last time.
     */
    fun invalidateIfMoved(force: Boolean) {
        if (visibility == VISIBLE) {
            if (force) {
                invalidate()
            } else {
                val left = visibleRect.left
                val right = visibleRect.right
                val rect = Rect()
                getLocalVisibleRect(rect)
                if (left != rect.left || right != rect.right) {
                    // Left edge unchanged and right edge moved inward means the view only lost
                    // area, so the earlier drawing still covers it.
                    if (left == rect.left && rect.right <= right) {
                        return
                    }
                    // Same for the other side: right edge unchanged and left edge moved right only
                    // shrinks the visible span.
                    if (right == rect.right && rect.left >= left) {
                        return
                    }
                    invalidate()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A transparent colour or zero radius would draw nothing visible, so the loop is skipped.
        if (beatColor != Color.TRANSPARENT && beatRadius > 0) {
            val visibleRect = visibleRect
            // Updates the field that invalidateIfMoved compares with the current visible
            // rectangle.
            getLocalVisibleRect(visibleRect)
            val offsetX = if (dragging) offsetX else 0f
            val y = height / 2f
            val range = beatRadius * 2
            var hasFound = false
            beats.forEach { p ->
                val x = offsetX + p.second
                // Beats outside the visible span widened by 2 × beatRadius on each side are not
                // drawn.
                if (x + range >= visibleRect.left && x - range <= visibleRect.right) {
                    var r = beatRadius.toFloat()
                    // hasFound limits the enlarged marker to the first nearby beat in list order.
                    if (dragging && !hasFound && (abs(highlightPosition - p.second) <= range)) {
                        hasFound = true
                        r = 2f * beatRadius
                    }
                    canvas.drawCircle(x, y, r, paint)
                }
            }
        }
    }
}
