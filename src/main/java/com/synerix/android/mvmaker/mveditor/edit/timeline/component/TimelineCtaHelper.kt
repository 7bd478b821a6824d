/*
 * Places the timeline's call-to-action views against the track's scroll position and width. These
 * are the start button row, the music label and the add-media button. Each update reads the left
 * or right space width, the scroll offset of trackScrollView and screen-based widths from the lazy
 * providers. It then moves one view with setX or resizes it through its layoutParams. The helper
 * keeps no state of its own beyond view references taken from the container's bindings when it is
 * built. The last group of members exposes the same work under other names.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.vidma.editor.R
import helpers.ClipEffectHelper

class TimelineCtaHelper(val container: TimeLineContainer) {

    /**
     * The three lazy wrappers are read through value as a Number; fullWidthLazy and halfWidthLazy
     * take the full and half screen width from TimelineWidthProvider.
     */
    val maxOffsetLazy = ClipEffectHelper.createLazy(FrameThumbWidthProvider(this))

    val fullWidthLazy = ClipEffectHelper.createLazy(TimelineWidthProvider.FULL_WIDTH)

    val halfWidthLazy = ClipEffectHelper.createLazy(TimelineWidthProvider.HALF_WIDTH)

    val ctaLayout: LinearLayout = container.childrenBinding.llCTA

    val addMediaLayout: RelativeLayout = container.childrenBinding.rlAddMedia

    val ctaMusicView: TextView = container.childrenBinding.tvCTAMusic

    val trackScrollView: TimelineTrackScrollView = container.childrenBinding.trackScrollView

    @JvmField val trackView: TrackView = trackScrollView.childrenBinding.trackContainer

    val binding2 = trackView.childrenBinding

    /** The track views under the name TrackWidthLayoutListener reads them by. */
    @JvmField val binding = binding2

    val fullWidth: Int
        get() = (fullWidthLazy.value as Number).toInt()

    /** Moves the CTA menu and the music label along with the track scroll position. */
    fun updateOffsets() {
        // visibleEnd is the on-screen x where the track content begins: with spaceLeft 540 and
        // scrollX 100 it is 440.
        val spaceWidth = binding2.spaceLeft.layoutParams.width
        val scrollView = this.trackScrollView
        val visibleEnd = spaceWidth - scrollView.getScrollX()
        val layout = this.ctaLayout
        val layoutWidth = layout.getWidth()
        // A zero width means the row has not been measured yet, so nothing is moved until a later
        // call.
        if (layoutWidth == 0) {
            return
        }
        val maxOffset = (maxOffsetLazy.value as Number).toInt()
        // The row is pinned at 0 until visibleEnd clears its width plus maxOffset. Below fullWidth
        // it then trails the track start. At or past fullWidth the row keeps its last x. With
        // width 200, maxOffset 40 and visibleEnd 440, x becomes 200.
        if (visibleEnd <= (layoutWidth + maxOffset)) {
            // setX runs only when the value differs, so a repeated call with the same scroll does
            // not set it again.
            if (layout.getX() != 0.0f) {
                layout.setX(0.0f)
            }
        } else if (visibleEnd < this.fullWidth) {
            val offsetX = (visibleEnd - layoutWidth - maxOffset).toFloat()
            if (layout.getX() != offsetX) {
                layout.setX(offsetX)
            }
        }
        // The music label never goes left of 80% of the row width: with a row 200 wide it stays at
        // 160 or more, and visibleEnd 440 puts it at 440.
        val minMusicX = layoutWidth * 0.8f
        val visibleEndX = visibleEnd.toFloat()
        if (visibleEndX <= minMusicX) {
            if (ctaMusicView.getX() != minMusicX) {
                ctaMusicView.setX(minMusicX)
            }
        } else if (visibleEnd < this.fullWidth && ctaMusicView.getX() != visibleEndX) {
            ctaMusicView.setX(visibleEndX)
        }
    }

    /** Places the add-media button right after the timeline end, but never past the full width. */
    fun updateAddMediaPosition() {
        val layoutWidth = addMediaLayout.getWidth()
        if (layoutWidth <= 0) {
            return
        }
        // endX is the timeline end plus one thumb width and 5 dp, shifted by the scroll. With
        // timeline 2000, space 540, thumb 60, padding 15 and scroll 1500, endX is 1115. With
        // fullWidth 1080 and button width 120, maxX is 960, so x is 960.
        val thumbWidth = container.getResources().getDimension(R.dimen.frame_thumb_width)
        val padding = ClipEffectHelper.dpToPx(5.0f)
        val spaceWidth = binding2.spaceLeft.layoutParams.width
        val timelineWidth = trackView.getTimelineWidth()
        val endX = (timelineWidth + spaceWidth + (thumbWidth + padding) - trackScrollView.getScrollX())
        val maxX = (this.fullWidth - layoutWidth).toFloat()
        val x = minOf(endX, maxX)
        if (addMediaLayout.getX() != x) {
            addMediaLayout.setX(x)
        }
    }

    /**
     * The timeline width is captured when this runs and handed to the listener; every call
     * registers one more listener on frameBottom.
     */
    fun addLayoutListener() {
        val timelineWidth = trackView.getTimelineWidth()
        binding2.frameBottom.getViewTreeObserver()
            .addOnGlobalLayoutListener(TrackWidthLayoutListener(
                this,
                timelineWidth
            ),
            )
    }

    /** Limits the music label width to the visible part of the timeline and its stored maximum. */
    fun updateMusicWidth() {
        // Nothing happens unless a max width was stored as an Int under tag_max_width on the
        // label.
        val maxWidth = ctaMusicView.getTag(R.id.tag_max_width) as? Int
        if (maxWidth != null) {
            val timelineWidth = trackView.getTimelineWidth()
            val ctaOffset = (ctaLayout.getWidth() * 0.8f).toInt()
            val rightSpaceWidth = binding2.spaceRight.layoutParams.width
            // When the right space exceeds half the screen, width is the timeline plus half the
            // screen, minus scroll and the 80% row offset. It is then capped by the timeline width
            // and maxWidth. A result of zero or less leaves the old width.
            if (rightSpaceWidth > (halfWidthLazy.value as Number).toInt()) {
                val currentTimelineWidth = trackView.getTimelineWidth()
                val visibleWidth =
                    currentTimelineWidth + (halfWidthLazy.value as Number).toInt() - trackScrollView.getScrollX() - ctaOffset
                val width = minOf(visibleWidth, timelineWidth)
                if (width > 0) {
                    val params = ctaMusicView.layoutParams
                    params.width = minOf(width, maxWidth)
                    ctaMusicView.layoutParams = params
                }
            } else if (timelineWidth < maxWidth) {
                val params = ctaMusicView.layoutParams
                params.width = timelineWidth
                ctaMusicView.layoutParams = params
            } else {
                // The left space takes the place of half the screen here. With space 540, timeline
                // 2000, scroll 1500 and row offset 160, width is 880 before the maxWidth cap.
                val leftSpaceWidth = binding2.spaceLeft.layoutParams.width
                val width = minOf(leftSpaceWidth + timelineWidth - trackScrollView.getScrollX() - ctaOffset, timelineWidth)
                if (width > 0) {
                    val params = ctaMusicView.layoutParams
                    params.width = minOf(width, maxWidth)
                    ctaMusicView.layoutParams = params
                }
            }
        }
    }

    // The helper's parts under the names TrackView uses.

    /** The button row at the timeline's start. */
    val startCtaView: LinearLayout
        get() = ctaLayout

    /** The add-music label that follows the playhead. */
    val endCtaView: TextView
        get() = ctaMusicView

    /** How far the start buttons keep from the first clip. */
    val ctaMargin: Int
        get() = (maxOffsetLazy.value as Number).toInt()

    /**
     * Each call reads fullWidthLazy again, so it matches the width used by the updates above.
     */
    fun getScreenWidth(): Int = fullWidth

    fun updateStartCta() = updateOffsets()

    fun updateEndCta() = updateAddMediaPosition()

    fun updateVisibility() = updateMusicWidth()

    /**
     * Runs the row offset, add-media position and music width updates in that order; each one
     * returns early on its own if its view has no width yet.
     */
    fun refresh() {
        updateOffsets()
        updateAddMediaPosition()
        updateMusicWidth()
    }
}
