/*
 * Lays out picture-in-picture clips of the editor timeline as child views, each carrying its
 * MediaInfo under the tag_media tag. addClipView builds a view, and addClipToTimeline,
 * bindClipView and splitSelectedClip place it from time values multiplied by a pixel scale. Each
 * clip's pipUITrack picks its row through a top margin of (pipUITrack - 1) * trackHeight. The
 * inherited tracks count and the view model's pipTrackCount are shared state: collectTrackNumbers
 * and recalculateTracks reset tracks from the clips before the container height is set, and
 * expandTracks and relayoutTracks switch between full rows and all rows squeezed into one
 * trackHeight. Selection lives in curSelectedView, and performClickOnClip drives it by passing
 * flags as temporary tags around performClick.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.bumptech.glide.d_2
import com.vidma.editor.R
import app.timeline.EditMode
import app.timeline.TrackClip
import core.BeatPosition
import app.databinding.EditorPanelBinding
import timeformat.TimeFormatter
import we.applySpeedText

class PipTrackContainer(context: Context, attrs: AttributeSet?) : BaseTimelineTrackLayout(context, attrs) {

    override fun getTrackType() = 4
    override fun getMaxTracks() = 5

    override fun getTrackGroup(itemView: View): ViewGroup? {
        // Returns the keyframe frame from the data binding that addClipView attached when it
        // inflated the item, or null for a view that has no such binding.
        val binding = DataBindingUtil.getBinding<EditorPanelBinding>(itemView)
        return binding?.flKeyframe
    }

    override fun onTracksChanged() {
        // The count is published before the mode check, so any observer fired by setting the mode
        // again below reads the updated count.
        editViewModel.pipTrackCount.set(tracks)
        val mode = editViewModel.editMode.value
        if (mode == EditMode.PipMode) {
            // Re-emit the mode so observers pick up the new track count
            editViewModel.editMode.value = EditMode.PipMode
        }
    }

    /**
     * Builds a fresh list on each read: every view from d_2.o(this) that carries a MediaInfo
     * becomes a TrackClip holding the view, whether it is curSelectedView, its x truncated to Int,
     * its width and its pipUITrack. Views without a MediaInfo tag are skipped.
     */
    val clipBeans: List<TrackClip>
        get() {
            val list = ArrayList<TrackClip>()
            for (view in d_2.o(this)) {
                val clipInfo = view.getTag(R.id.tag_media) as? MediaInfo
                if (clipInfo != null) {
                    val isSelected = view == curSelectedView
                    list.add(TrackClip(view, isSelected, view.x.toInt(), view.width, clipInfo.pipUITrack))
                }
            }
            return list
        }

    /**
     * Inflates one pip_track_item with attachToRoot true, so the view is already a child of this
     * container when it is returned. Only x, the tag, text, thumbnail, background and click
     * listener are set here; callers such as addClipToTimeline and splitSelectedClip must then set
     * the width and top margin.
     */
    fun addClipView(startPos: Int, clipInfo: MediaInfo): View {
        val inflater = LayoutInflater.from(context)
        val panelBinding = DataBindingUtil.inflate<EditorPanelBinding>(
            inflater,
            R.layout.pip_track_item,
            this,
            true
        )

        val clipView = panelBinding.root
        clipView.x = startPos.toFloat()
        clipView.setTag(R.id.tag_media, clipInfo)

        val duration = TimeFormatter.formatDuration(clipInfo.visibleDurationMs)
        panelBinding.tvDuration.text = duration

        // The thumbnail is set only while app.shared.j_2.o(context) is false. Transparent media
        // gets a fixed drawable instead of loading a file.
        if (!app.shared.j_2.o(context)) {
            if (MediaEditUtils.isTransparentMedia(clipInfo)) {
                panelBinding.ivPip.setImageResource(R.drawable.stock_transparent)
            } else {
                panelBinding.ivPip.loadImage(clipInfo.validFilePath)
            }
        }

        // bindClipView makes the same background choice when it reuses a view, so both paths must
        // stay in step.
        if (clipInfo.isPipFromAlbum) {
            clipView.setBackgroundResource(R.drawable.bg_pip_track)
        } else {
            clipView.setBackgroundResource(R.drawable.bg_sticker_track)
        }

        // performClickOnClip reaches this listener through performClick, so each clip view must
        // get it here.
        clipView.setOnClickListener(TimelineClickHandler(this, 1))

        return clipView
    }

    /**
     * Matches the views to the current project's pipClips by position: extra clips get new views,
     * the others rebind the child at the same index, and surplus views are removed from the end.
     * Without a current project nothing happens. The method then recounts tracks, resizes the
     * container and restores the selection by uuid.
     */
    fun syncClipsWithProject(pixelPerMicrosecond: Float, lastSplit: BeatPosition<Float, Long>?) {
        val project = StreamingProjectManager.currentProject ?: return
        val targetClips = project.pipClips
        val currentViews = allPipClips.toMutableList()

        // The uuid is read before rebinding, because bindClipView replaces the tag_media value
        // that selectedPipClipInfo reads.
        val activeClip = this.selectedPipClipInfo
        val targetUuid = activeClip?.uuid

        targetClips.forEachIndexed { index, clipData ->
            if (index >= currentViews.size) {
                addClipToTimeline(clipData, pixelPerMicrosecond)
            } else {
                val existingView = getChildAt(index)
                bindClipView(existingView, clipData, pixelPerMicrosecond, lastSplit)
            }
        }

        // Example: with 5 views and 3 target clips, indices 4 and then 3 are removed, trimming the
        // list copy and the children together so their sizes stay equal.
        val expectedSize = targetClips.size
        while (currentViews.size > expectedSize) {
            val removeIdx = currentViews.size - 1
            currentViews.removeAt(removeIdx)
            removeViewAt(removeIdx)
        }

        // This call is made to set tracks to the highest pipUITrack before the height below uses
        // it. Its returned list is ignored.
        collectTrackNumbers()
        layoutParams.height = tracks * trackHeight
        this.layoutParams = layoutParams
        // The selection is cleared and then given back to the view whose clip has the remembered
        // uuid. That view is marked selected but made INVISIBLE.
        clearSelection()

        for (view in d_2.o(this)) {
            val clipData = view.getTag(R.id.tag_media) as? MediaInfo
            if (clipData?.uuid == targetUuid) {
                view.isSelected = true
                view.visibility = View.INVISIBLE
                this.curSelectedView = view
            }
        }
    }

    /**
     * Returns -1 when nothing is selected. If req's first value equals the selected view's right
     * edge (x plus layout width), req's stored second value is returned unchanged. Otherwise
     * startTimeUs is multiplied by that edge.
     */
    override fun timeToX(startTimeUs: Float, req: BeatPosition<Float, Long>?): Long {
        val view = this.curSelectedView ?: return -1
        val endPixel = view.x + view.layoutParams.width
        return if (req != null && req.first as Float? == endPixel) {
            (req.second as Number).toLong()
        } else {
            (startTimeUs * endPixel).toLong()
        }
    }

    /**
     * Works like timeToX, but keyed on the selected view's left edge x instead of its right edge.
     */
    override fun xToTime(x: Float, req: BeatPosition<Float, Long>?): Long {
        val view = this.curSelectedView ?: return -1
        val startPixel = view.x
        return if (req != null && req.first as Float? == startPixel) {
            (req.second as Number).toLong()
        } else {
            (x * startPixel).toLong()
        }
    }

    /**
     * Null when nothing is selected or when the selected view carries no MediaInfo.
     */
    val selectedPipClipInfo: MediaInfo?
        get() {
            return this.curSelectedView?.getTag(R.id.tag_media) as? MediaInfo
        }

    /**
     * Full-height layout: the container becomes tracks rows tall, and every clip view gets its
     * thumbnail, content, labels and keyframe frame back. Each view is placed in row pipUITrack at
     * a height of trackHeight. relayoutTracks undoes this.
     */
    fun expandTracks() {
        editViewModel.pipTrackCount.set(tracks)
        val containerParams = this.layoutParams
        containerParams.height = tracks * trackHeight
        this.layoutParams = containerParams

        for (view in d_2.o(this)) {
            if (view.getTag(R.id.tag_media) is MediaInfo) {
                val clipInfo = view.getTag(R.id.tag_media) as MediaInfo
                val isVideo = clipInfo.isVideo
                val binding = DataBindingUtil.getBinding<EditorPanelBinding>(view)
                if (binding != null) {
                    binding.ivPip.visibility = View.VISIBLE
                    binding.llContent.visibility = View.VISIBLE
                    binding.tvDuration.text = TimeFormatter.formatDuration(clipInfo.visibleDurationMs)

                    // Anchors the content to the glPip guideline and clears startToStart, so it
                    // sits beside the thumbnail. relayoutTracks anchors it to the parent while the
                    // thumbnail is hidden.
                    val contentParams = binding.llContent.layoutParams as ConstraintLayout.LayoutParams
                    contentParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    contentParams.startToEnd = R.id.glPip
                    binding.llContent.layoutParams = contentParams

                    bindSpeedLabel(binding.tvSpeed, clipInfo)
                    binding.tvDuration.visibility = View.VISIBLE
                    binding.ivVideoAnimation.visibility = if (clipInfo.hasAnimation()) View.VISIBLE else View.GONE
                    // The mute and voice-effect icons apply only to video clips. The filter icon
                    // shows whenever filterList has any entry.
                    binding.ivMuted.visibility = if (isVideo && clipInfo.volumeInfo.isMuted()) View.VISIBLE else View.GONE
                    binding.ivVoiceFx.visibility = if (isVideo && clipInfo.hasVoiceFx()) View.VISIBLE else View.GONE
                    binding.ivPipFx.visibility = if (clipInfo.filterData.filterList.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.flKeyframe.visibility = View.VISIBLE
                }

                val margins = view.layoutParams as ViewGroup.MarginLayoutParams
                margins.height = trackHeight
                // Example: pipUITrack 3 with trackHeight 40 gives a topMargin of 80, which is the
                // third row.
                margins.topMargin = (clipInfo.pipUITrack - 1) * trackHeight
                view.layoutParams = margins

                // The message goes to Log.v only when level 2 is enabled, and also to LogHelper
                // when debugEnabled is set.
                if (CommonUtils.isLevelEnabled(2)) {
                    val logMsg = "active pip track: ${clipInfo.pipUITrack}, timeline: ${clipInfo.timeInfo}"
                    Log.v("PipClipContainer", logMsg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("PipClipContainer", logMsg)
                    }
                }
            }
        }
    }

    /**
     * Returns the pixel where the selected clip's source would begin: inPointMs minus trimInMs
     * divided by mediaSpeed, clamped at 0, times pixelScale, then rounded. Example: inPointMs
     * 5000, trimInMs 2000 and mediaSpeed 2 give 4000, which is 40 at a scale of 0.01. The result
     * is 0 with no selection, no MediaInfo, or an image or GIF.
     */
    fun getSelectedClipStart(pixelScale: Float): Float {
        val view = curSelectedView ?: return 0f
        val clipInfo = view.getTag(R.id.tag_media) as? MediaInfo ?: return 0f
        if (clipInfo.isImageOrGif) {
            return 0f
        }
        val startUs = clipInfo.inPointMs - (clipInfo.trimInMs / clipInfo.mediaSpeed).toLong()
        val limitedStart = maxOf(startUs, 0L)
        val startPixels = limitedStart * pixelScale
        return Math.rint(startPixels.toDouble()).toFloat()
    }

    /**
     * Returns null when there are no children or no selection. The tag is read after removeView,
     * which still works because curSelectedView holds the view until it is cleared on the
     * following line.
     */
    fun removeSelectedClip(): MediaInfo? {
        if (childCount <= 0 || curSelectedView == null) {
            return null
        }
        removeView(curSelectedView)
        val clipInfo = curSelectedView?.getTag(R.id.tag_media) as? MediaInfo
        curSelectedView = null
        return clipInfo
    }

    /**
     * Counterpart of getSelectedClipStart: inPointMs plus (durationMs - trimInMs) divided by
     * mediaSpeed, times pixelScale, then rounded. Example: inPointMs 4000, durationMs 10000,
     * trimInMs 2000 and speed 2 give 8000, which is 80 at 0.01. With no selection the result is
     * the container width, and images or GIFs return Float.MAX_VALUE, so they have no finite end.
     */
    fun getSelectedClipEnd(pixelScale: Float): Float {
        val view = curSelectedView ?: return width.toFloat()
        val clipInfo = view.getTag(R.id.tag_media) as? MediaInfo ?: return width.toFloat()
        if (clipInfo.isImageOrGif) {
            return Float.MAX_VALUE
        }
        val durationRemaining = clipInfo.durationMs - clipInfo.trimInMs
        val playDuration = (durationRemaining / clipInfo.mediaSpeed).toLong()
        val endUs = clipInfo.inPointMs + playDuration
        val endPixels = endUs * pixelScale
        return Math.rint(endPixels.toDouble()).toFloat()
    }

    /** Back to the collapsed layout when the pip track is left. */
    fun resetPipState() = relayoutTracks()

    /** [expandTracks] under the name the undo restore calls in pip mode (the text and audio tracks expand there too). */
    fun refreshTrackLayout() = expandTracks()

    /**
     * Collapsed layout: the container shrinks to one trackHeight and pipTrackCount is set to 1,
     * then the used track numbers split that height into equal rows. With one used track each clip
     * keeps its full details. With two or three, the thumbnail and keyframes are hidden and the
     * content moves to the parent start. With more than three, the content is hidden too.
     */
    fun relayoutTracks() {
        layoutParams.height = trackHeight
        this.layoutParams = layoutParams
        // This call still sets tracks to the highest pipUITrack, even though the container is only
        // one row tall here.
        val uniqueTracks = collectTrackNumbers()

        editViewModel.pipTrackCount.set(1)

        if (CommonUtils.isLevelEnabled(2)) {
            val logMsg = "inactive, childCount: $childCount, curTrackList: ${uniqueTracks.size}, " + uniqueTracks.toString()
            Log.v("PipClipContainer", logMsg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("PipClipContainer", logMsg)
            }
        }

        // With no clips there are no rows. Returning here also keeps trackHeight from being
        // divided by zero below.
        if (uniqueTracks.isEmpty()) {
            return
        }

        // This is integer division: trackHeight 40 with 3 used tracks gives rows of 13, leaving 1
        // pixel unused.
        val dynamicHeight = trackHeight / uniqueTracks.size
        for (view in d_2.o(this)) {
            if (view.getTag(R.id.tag_media) is MediaInfo) {
                val clipInfo = view.getTag(R.id.tag_media) as MediaInfo
                val binding = DataBindingUtil.getBinding<EditorPanelBinding>(view)
                val hasAudio = clipInfo.isVideo
                val isMuted = clipInfo.volumeInfo.isMuted()
                val hasFx = clipInfo.hasVoiceFx()

                if (uniqueTracks.size <= 1) {
                    if (binding != null) {
                        binding.ivPip.visibility = View.VISIBLE
                        binding.llContent.visibility = View.VISIBLE

                        val actionParams = binding.llContent.layoutParams as ConstraintLayout.LayoutParams
                        actionParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                        actionParams.startToEnd = R.id.glPip
                        binding.llContent.layoutParams = actionParams

                        binding.tvDuration.visibility = View.VISIBLE
                        binding.ivMuted.visibility = if (hasAudio && isMuted) View.VISIBLE else View.GONE
                        binding.ivVoiceFx.visibility = if (hasAudio && hasFx) View.VISIBLE else View.GONE
                        binding.ivVideoAnimation.visibility = if (clipInfo.hasAnimation()) View.VISIBLE else View.GONE
                        binding.ivPipFx.visibility = if (clipInfo.filterData.filterList.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.flKeyframe.visibility = View.VISIBLE

                        bindSpeedLabel(binding.tvSpeed, clipInfo)
                    }
                } else if (uniqueTracks.size <= 3) {
                    if (binding != null) {
                        binding.ivPip.visibility = View.GONE
                        binding.llContent.visibility = View.VISIBLE

                        val actionParams = binding.llContent.layoutParams as ConstraintLayout.LayoutParams
                        actionParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                        actionParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        binding.llContent.layoutParams = actionParams

                        binding.tvDuration.visibility = View.VISIBLE
                        binding.ivVideoAnimation.visibility = if (clipInfo.hasAnimation()) View.VISIBLE else View.GONE
                        binding.ivMuted.visibility = if (hasAudio && isMuted) View.VISIBLE else View.GONE
                        binding.ivVoiceFx.visibility = if (hasAudio && hasFx) View.VISIBLE else View.GONE
                        binding.flKeyframe.visibility = View.GONE
                        binding.ivPipFx.visibility = if (clipInfo.filterData.filterList.isNotEmpty()) View.VISIBLE else View.GONE

                        bindSpeedLabel(binding.tvSpeed, clipInfo)
                    }
                } else {
                    if (binding != null) {
                        binding.ivPip.visibility = View.GONE
                        binding.llContent.visibility = View.GONE
                        binding.flKeyframe.visibility = View.GONE
                    }
                }

                // Collapsed layout: each used track gets a row, placed by its rank among used tracks
                val margins = view.layoutParams as ViewGroup.MarginLayoutParams
                margins.height = dynamicHeight
                val originalTrack = clipInfo.pipUITrack
                // Example: for used tracks [1, 3, 5] and a clip on track 5, indexOf gives 2,
                // offsets is 5 - 2 - 1 = 2, and topMargin is (5 - 1 - 2) * dynamicHeight. So the
                // result is always indexOf(track) * dynamicHeight.
                val offsets = originalTrack - uniqueTracks.indexOf(originalTrack) - 1
                val topMargin = (originalTrack - 1 - offsets) * dynamicHeight
                margins.topMargin = topMargin
                view.layoutParams = margins
            }
        }
    }

    /**
     * Places a new view at rounded inPointMs * scale with width rounded visibleDurationMs * scale,
     * on row pipUITrack, then binds its keyframes. Example: inPointMs 1500, visibleDurationMs 3000
     * and scale 0.02 give x 30 and width 60. tracks and the container height grow when the clip
     * sits on a row past the current count, but they never shrink here.
     */
    fun addClipToTimeline(clipInfo: MediaInfo, pixelPerMicrosecond: Float) {
        val startX = Math.rint(clipInfo.inPointMs.times(pixelPerMicrosecond).toDouble()).toFloat().toInt()
        val clipWidth = Math.rint(clipInfo.visibleDurationMs.times(pixelPerMicrosecond).toDouble()).toFloat().toInt()

        val addedView = addClipView(startX, clipInfo)
        val layoutParams = addedView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = clipWidth
        layoutParams.topMargin = (clipInfo.pipUITrack - 1) * trackHeight
        addedView.layoutParams = layoutParams

        if (clipInfo.pipUITrack > tracks) {
            tracks = clipInfo.pipUITrack
            val containerParams = this.layoutParams
            containerParams.height = tracks * trackHeight
            this.layoutParams = containerParams
        }
        bindKeyframes(addedView, clipInfo.keyframeList, pixelPerMicrosecond)
    }

    /**
     * Does nothing without a selection. Otherwise the selected view is reused for the first part,
     * with a new tag and a width from its visibleDurationMs. A new view is added for the second
     * part at its own inPointMs and row. Both views then get their keyframes rebound.
     */
    fun splitSelectedClip(fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo, pixelsPerMicrosecond: Float) {
        val targetView = curSelectedView ?: return
        targetView.setTag(R.id.tag_media, fstMediaInfo)

        val shrunkWidth = Math.rint(fstMediaInfo.visibleDurationMs.times(pixelsPerMicrosecond).toDouble()).toFloat().toInt()
        val shrunkLayout = targetView.layoutParams
        shrunkLayout.width = shrunkWidth
        targetView.layoutParams = shrunkLayout

        val startX = Math.rint(secMediaInfo.inPointMs.times(pixelsPerMicrosecond).toDouble()).toFloat().toInt()
        val spawnedView = addClipView(startX, secMediaInfo)

        val spawnedLayout = spawnedView.layoutParams as ViewGroup.MarginLayoutParams
        spawnedLayout.width = Math.rint(secMediaInfo.visibleDurationMs.times(pixelsPerMicrosecond).toDouble()).toFloat().toInt()
        spawnedLayout.topMargin = (secMediaInfo.pipUITrack - 1) * trackHeight
        spawnedView.layoutParams = spawnedLayout

        bindKeyframes(targetView, fstMediaInfo.keyframeList, pixelsPerMicrosecond)
        bindKeyframes(spawnedView, secMediaInfo.keyframeList, pixelsPerMicrosecond)

        // The action is posted instead of run directly, so it runs only after this method has
        // returned.
        targetView.post(androidx.core.view.ClipViewClickAction(targetView, 5))
    }

    /**
     * Lists the MediaInfo of each view from d_2.o(this) in that order, skipping views without one.
     * Its size can therefore be smaller than childCount.
     */
    private val allPipClips: List<MediaInfo>
        get() {
            val clipList = mutableListOf<MediaInfo>()
            for (clipView in d_2.o(this)) {
                if (clipView.getTag(R.id.tag_media) is MediaInfo) {
                    clipList.add(clipView.getTag(R.id.tag_media) as MediaInfo)
                }
            }
            return clipList
        }

    /**
     * Returns the distinct pipUITrack values in ascending order and sets tracks to the largest,
     * with 1 as the minimum. Example: clips on tracks 3, 1 and 3 give [1, 3] and tracks 3. With no
     * clips the list is empty and tracks becomes 1.
     */
    fun collectTrackNumbers(): ArrayList<Int> {
        val allClips = allPipClips
        val trackList = ArrayList<Int>()
        var maxTrackTarget = 1

        for (clip in allClips) {
            if (clip.pipUITrack > maxTrackTarget) {
                maxTrackTarget = clip.pipUITrack
            }
            if (!trackList.contains(clip.pipUITrack)) {
                trackList.add(clip.pipUITrack)
            }
        }
        tracks = maxTrackTarget
        trackList.sort()
        return trackList
    }

    /**
     * Resets tracks from the clips the same way collectTrackNumbers does, and also moves each clip
     * to its full-height row margin and resizes the container to trackHeight * tracks. Clip
     * heights are left unchanged.
     */
    fun recalculateTracks() {
        tracks = 1
        for (clipView in d_2.o(this)) {
            val clipInfo = clipView.getTag(R.id.tag_media) as? MediaInfo ?: continue
            val layoutParams = clipView.layoutParams as ViewGroup.MarginLayoutParams
            val newMargin = trackHeight * (clipInfo.pipUITrack - 1)
            layoutParams.topMargin = newMargin
            clipView.layoutParams = layoutParams
            if (tracks < clipInfo.pipUITrack) {
                tracks = clipInfo.pipUITrack
            }
        }

        val containerParams = this.layoutParams
        val totalHeight = trackHeight * tracks
        containerParams.height = totalHeight
        this.layoutParams = containerParams
    }

    /** Selects the clip of [mediaInfo] again (performClickOnClip), as the effect panel opens for a pip clip. */
    fun bind(mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean) =
        performClickOnClip(mediaInfo, isScrolling, hasMenu)

    /** The clip of [mediaInfo] changed (e.g. replaced): it is selected again with the given flags (performClickOnClip). */
    fun refreshMediaInfo(mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, offsetClip: Boolean) =
        performClickOnClip(mediaInfo, isScrolling, hasMenu, offsetClip)

    /**
     * Selects the first view whose MediaInfo equals mediaInfo by running its click listener
     * synchronously. The three flags are set as view tags just before performClick and set back to
     * null right after, so they exist only during that click. If no view matches, nothing happens.
     */
    fun performClickOnClip(mediaInfo: MediaInfo, isScrolling: Boolean = true, hasMenu: Boolean = true, offsetClip: Boolean = false) {
        for (clipView in d_2.o(this)) {
            val clipInfo = clipView.getTag(R.id.tag_media) as? MediaInfo
            if (clipInfo != mediaInfo) {
                continue
            }
            clipView.setTag(R.id.tag_scroll_clip, isScrolling)
            clipView.setTag(R.id.tag_anim_menu, hasMenu)
            clipView.setTag(R.id.tag_offset_clip, offsetClip)

            clipView.performClick()

            clipView.setTag(R.id.tag_scroll_clip, null)
            clipView.setTag(R.id.tag_anim_menu, null)
            clipView.setTag(R.id.tag_offset_clip, null)
            break
        }
    }

    /**
     * Rebinds an existing view: new tag, width from visibleDurationMs * scale truncated to Int,
     * row from pipUITrack, background, duration text, animation icon, thumbnail and keyframes.
     * When lastSplit's time equals the clip's outPointMs, the view's right edge is placed at
     * lastSplit's pixel instead of using inPointMs. Example: lastSplit pixel 300 with width 120
     * puts x at 180.
     */
    fun bindClipView(
        clipView: View,
        clipInfo: MediaInfo,
        pixelPerMicrosecond: Float,
        lastSplit: BeatPosition<Float, Long>?
    ) {
        clipView.setTag(R.id.tag_media, clipInfo)

        val duration = clipInfo.visibleDurationMs
        val widthPixels = (duration * pixelPerMicrosecond).toInt()

        if (lastSplit != null && (lastSplit.second as Number).toLong() == clipInfo.outPointMs) {
            clipView.x = (lastSplit.first as Number).toFloat() - widthPixels
            val params = clipView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = widthPixels
            params.topMargin = trackHeight * (clipInfo.pipUITrack - 1)
            clipView.layoutParams = params
        } else {
            val startPixels = clipInfo.inPointMs.times(pixelPerMicrosecond).toDouble()
            clipView.x = Math.rint(startPixels).toFloat()

            val params = clipView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = widthPixels
            params.topMargin = trackHeight * (clipInfo.pipUITrack - 1)
            clipView.layoutParams = params
        }

        if (clipInfo.isPipFromAlbum) {
            clipView.setBackgroundResource(R.drawable.bg_pip_track)
        } else {
            clipView.setBackgroundResource(R.drawable.bg_sticker_track)
        }

        val binding = DataBindingUtil.getBinding<EditorPanelBinding>(clipView)
        if (binding != null) {
            binding.tvDuration.text = TimeFormatter.formatDuration(duration)
            if (!app.shared.j_2.o(context)) {
                binding.ivVideoAnimation.visibility = if (clipInfo.hasAnimation()) View.VISIBLE else View.GONE

                if (MediaEditUtils.isTransparentMedia(clipInfo)) {
                    binding.ivPip.setImageResource(R.drawable.stock_transparent)
                } else {
                    // This path loads localPath, while addClipView loads validFilePath.
                    binding.ivPip.loadImage(clipInfo.localPath)
                }
            }
        }

        bindKeyframes(clipView, clipInfo.keyframeList, pixelPerMicrosecond)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Java callers' form of performClickOnClip: bit 2 of defaults leaves isScrolling at its
         * default (true), bit 4 leaves hasMenu at its default (true).
         */
        @JvmStatic
        fun performClick(container: PipTrackContainer, mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, defaults: Int) =
            container.performClickOnClip(
                mediaInfo,
                if (defaults and 2 != 0) true else isScrolling,
                if (defaults and 4 != 0) true else hasMenu
            )

        /**
         * Another name for performClick for Java callers. selectClip, selectClip$default and
         * updateClip below forward to it in the same way.
         */
        @JvmStatic
        fun clickClip(container: PipTrackContainer, mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, defaults: Int) =
            performClick(container, mediaInfo, isScrolling, hasMenu, defaults)

        /** performClick under the names the pip controller's Java listeners call (the clip is selected again). */
        @JvmStatic
        fun selectClip(container: PipTrackContainer, mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, defaults: Int) =
            performClick(container, mediaInfo, isScrolling, hasMenu, defaults)

        @JvmStatic
        fun `selectClip$default`(container: PipTrackContainer, mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, defaults: Int) =
            performClick(container, mediaInfo, isScrolling, hasMenu, defaults)

        @JvmStatic
        fun updateClip(container: PipTrackContainer, mediaInfo: MediaInfo, isScrolling: Boolean, hasMenu: Boolean, defaults: Int) =
            performClick(container, mediaInfo, isScrolling, hasMenu, defaults)

        /**
         * Hidden for images and GIFs. speedStatus 2 shows speeds.speed, for example "1.5x", and
         * hides the label when the speed is exactly 1.0. speedStatus 1 shows the label only when
         * speedCurveInfo.speed is non-empty, with its text set by applySpeedText from the curve's
         * name. Any other status hides the label.
         */
        fun bindSpeedLabel(label: TextView, clip: MediaInfo) {
            if (clip.isImageOrGif) {
                label.visibility = View.GONE
                return
            }
            val speeds = clip.speedInfo
            when (speeds.speedStatus) {
                2 -> {
                    if (speeds.speed == 1.0f) {
                        label.visibility = View.GONE
                    } else {
                        label.visibility = View.VISIBLE
                        label.text = "${speeds.speed}x"
                    }
                }
                1 -> {
                    val curveName = speeds.speedCurveInfo?.speed
                    if (curveName.isNullOrEmpty()) {
                        label.visibility = View.GONE
                    } else {
                        label.visibility = View.VISIBLE
                        val displayName = speeds.speedCurveInfo?.name
                        // If the name is null, the label is still made visible but keeps whatever
                        // text it had before.
                        if (displayName != null) {
                            label.applySpeedText(displayName)
                        }
                    }
                }
                else -> {
                    label.visibility = View.GONE
                }
            }
        }
    }
}
