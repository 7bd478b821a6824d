/*
 * Lays out caption clips as stacked rows of views on a timeline, each view carrying its
 * BaseCaptionInfo under the R.id.tag_effect tag, and keeps each info's time range and track number
 * in step with the engine caption effects. The companion functions write new in and out points
 * both to the info, in milliseconds, and to an NvsTimelineCaption or NvsTimelineCompoundCaption,
 * in microseconds. refreshCaptions rebuilds the views from the current project's caption list: it
 * reuses views by uuid, adds missing ones through addCaptionFromFx, removes leftovers, then
 * renumbers the rows and resizes the container to trackHeight * tracks. normalizeTrackIndices
 * closes empty rows at the top and sets tracks, and the expanded and collapsed layout methods
 * place views from the track numbers it leaves. The selection is always read from
 * curSelectedView's tag.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import core.BeatPosition
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import app.databinding.TextTrackItemBinding as FrameTextBinding
import app.util.CommonUtils
import app.timeline.EditMode
import app.timeline.TrackClip
import timeutil.TimeFormatter

class CaptionTrackContainer : BaseTimelineTrackLayout {
    companion object {
        /**
         * Value returned by getTrackType for this container.
         */
        const val TRACK_TYPE_CAPTION = 0

        @JvmStatic
        fun applyTimeRange(info: BaseCaptionInfo, inUs: Long, outUs: Long) {
            // Returns without touching the info when there is no current project or no effect for
            // it, so inPointMs and outPointMs stay as they were.
            val meicamTimelineVideoFx = StreamingProjectManager
                .currentProject
                ?.getCaptionFx(info)
                ?: return
            applyTimeRangeToFx(info, meicamTimelineVideoFx, inUs, outUs)
        }

        /**
         * After a caption was cut shorter: when its in and out animations (inDurationMs,
         * outDurationMs) no longer fit its length, both are shortened in proportion, as a
         * caption does when its time changes. Only a side with an animation package is rewritten.
         */
        @JvmStatic
        fun adjustAnimations(
            info: com.synerix.android.media.editorbase.base.caption.CaptionInfo,
            inDurationMs: Int,
            outDurationMs: Int
        ) {
            val animationInfo = info.animationInfo ?: return
            val durationMs = info.getDurationMs()
            val total = inDurationMs + outDurationMs
            // The total <= 0 guard keeps the division below from running on zero. Example:
            // durationMs 1000 with in 600 and out 800 gives a total of 1400, which is over 1000,
            // so the factor is about 0.714. The in animation becomes 428 and the out animation
            // becomes 571.
            if (total <= 0 || total <= durationMs) return
            val factor = durationMs.toFloat() / total
            if (animationInfo.hasInAnimationPackageId()) {
                // toInt truncates, so the two new durations together never exceed durationMs. In
                // the example above they sum to 999.
                animationInfo.inAnimationDurationInMS = (inDurationMs * factor).toInt()
            }
            if (animationInfo.hasOutAnimationPackageId()) {
                animationInfo.outAnimationDurationInMS = (outDurationMs * factor).toInt()
            }
        }

        /** [applyTimeRangeToFx] under the name the clip editor calls. */
        @JvmStatic
        fun updateCaptionPoint(info: BaseCaptionInfo, fx: NvsFx, inUs: Long, outUs: Long) =
            applyTimeRangeToFx(info, fx, inUs, outUs)

        @JvmStatic
        fun applyTimeRangeToFx(info: BaseCaptionInfo, fx: NvsFx, inUs: Long, outUs: Long) {
            // Integer division drops the sub-millisecond part: 1,234,999 µs is stored as 1234 ms.
            // The engine still receives the full microsecond values.
            info.inPointMs = inUs / 1000
            info.outPointMs = outUs / 1000

            (fx as? NvsTimelineCaption)?.run {
                changeInPoint(inUs)
                changeOutPoint(outUs)
            }

            (fx as? NvsTimelineCompoundCaption)?.run {
                changeInPoint(inUs)
                changeOutPoint(outUs)
            }
        }
    }

    /**
     * Upper limit of caption rows; normalizeTrackIndices looks for empty top rows up to maxTracks.
     */
    override fun getMaxTracks(): Int = 5

    override fun getTrackType(): Int = TRACK_TYPE_CAPTION

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns the time in ms at the selected view's left edge. If the snapped beat sits exactly at
     * that x, its timeMs is returned; otherwise x * curMsPerPx is used, so x 200 at 5 gives 1000.
     * Returns -1 when nothing is selected.
     */
    override fun timeToX(curMsPerPx: Float, currentStickBeat: BeatPosition<Float, Long>?): Long {
        val curSelectedView = curSelectedView ?: return -1L
        val viewX = curSelectedView.x

        return if (currentStickBeat?.positionX == viewX) currentStickBeat.timeMs else (curMsPerPx * viewX).toLong()
    }

    /**
     * Same as timeToX, but for the right edge, x + layoutParams.width. For example, x 200 and
     * width 100 at 5 give 1500.
     */
    override fun xToTime(curMsPerPx: Float, currentStickBeat: BeatPosition<Float, Long>?): Long {
        val curSelectedView = curSelectedView ?: return -1L
        val finalX = curSelectedView.x + curSelectedView.layoutParams.width

        return if (currentStickBeat?.positionX == finalX) currentStickBeat.timeMs else (curMsPerPx * finalX).toLong()
    }

    /**
     * Publishes the current row count. When editMode.d() already returns TextMode, TextMode is
     * passed to editMode.l again.
     */
    override fun onTracksChanged() {
        editViewModel.trackCount.set(tracks)
        if (editViewModel.editMode.d() == EditMode.TextMode) {
            editViewModel.editMode.l(EditMode.TextMode)
        }
    }

    /** The selected caption and its engine caption, as properties. */
    val curCaptionInfo: BaseCaptionInfo?
        @JvmName("curCaptionInfoValue") get() = getCurCaptionInfo()

    val curNvsCaption: NvsFx?
        @JvmName("curNvsCaptionValue") get() = getCurNvsCaption()

    /**
     * Null when nothing is selected or when the selected view's tag is not a BaseCaptionInfo.
     */
    fun getCurCaptionInfo(): BaseCaptionInfo? {
        return curSelectedView?.getTag(R.id.tag_effect) as? BaseCaptionInfo
    }

    /**
     * Looks up the engine effect for the selected caption through the current project, so it is
     * null without a project as well.
     */
    fun getCurNvsCaption(): NvsFx? {
        val currentProject = StreamingProjectManager.currentProject ?: return null
        val curBaseCaptionInfo = getCurCaptionInfo() ?: return null
        return currentProject.getCaptionFx(curBaseCaptionInfo)
    }

    override fun getTrackGroup(trackView: View): ViewGroup? {
        // Null when trackView was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<FrameTextBinding>(trackView)
        return binding?.flKeyframe
    }

    /**
     * Expanded layout: every view gets a full trackHeight and the container grows to trackHeight *
     * tracks, so 3 tracks at 40 px make 120 px. It reads tracks and each info's track as they are
     * and does not renumber them.
     */
    fun updateTrackLayout() {
        editViewModel.trackCount.set(tracks)
        layoutParams = layoutParams.apply {
            height = trackHeight * tracks
        }
        for (child in d_2.o(this)) {
            val baseCaptionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
            val binding = DataBindingUtil.getBinding<FrameTextBinding>(child)
            binding?.apply {
                tvName.visibility = View.VISIBLE
                llContent.visibility = View.VISIBLE
                tvEffectDuration.visibility = View.VISIBLE
                val durationStr = getDisplayName(baseCaptionInfo.name)
                tvName.text = durationStr
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                val durationMs = baseCaptionInfo.durationMs
                tvEffectDuration.text = TimeFormatter.formatDuration(durationMs)

                ivCaptionAnimation.visibility = if (baseCaptionInfo.hasAnimation()) View.VISIBLE else View.GONE
                flKeyframe.visibility = View.VISIBLE
            }
            child.layoutParams =
                (child.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = trackHeight
                    // Track numbers start at 1: track 1 sits at margin 0 and track 3 at 2 *
                    // trackHeight.
                    topMargin = (baseCaptionInfo.track - 1) * trackHeight
                }

            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val message = "active text track: ${baseCaptionInfo.track}"
                Log.v("CaptionTrackContainer", message)
                if (CommonUtils.logToFile) {
                    LogHelper.verbose("CaptionTrackContainer", message)
                }
            }
        }
    }

    /**
     * The inflated layout is attached to this container at once. The view's width and top margin
     * are left for the caller to set.
     */
    fun addCaptionView(startX: Int, baseCaptionInfo: BaseCaptionInfo): View {
        val view = DataBindingUtil.inflate<FrameTextBinding>(
            LayoutInflater.from(context),
            R.layout.text_track_item,
            this,
            true
        )
        view.root.x = startX.toFloat()
        val container = view.root
        container.setTag(R.id.tag_effect, baseCaptionInfo)
        val durationStr = getDisplayName(baseCaptionInfo.name)
        view.tvName.text = durationStr
        val durationMs = baseCaptionInfo.durationMs
        view.tvEffectDuration.text = TimeFormatter.formatDuration(durationMs)

        // Clicks are passed to TimelineClickHandler with this container and 0.
        container.setOnClickListener(TimelineClickHandler(this, 0))
        return container
    }

    /** Back to the collapsed (inactive) layout when the caption track is left. */
    fun resetState() = layoutInactiveTracks()

    /**
     * Collapsed layout: the container shrinks to one trackHeight and the rows in use share that
     * height.
     */
    fun layoutInactiveTracks() {
        layoutParams = layoutParams.apply {
            height = trackHeight
        }

        // Renumbers first, so the captions have no empty rows above them and curTrackList holds
        // the sorted distinct tracks in use.
        val curTrackList = normalizeTrackIndices()

        editViewModel.trackCount.set(1)
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val message = "inactive, childCount: $childCount, curTrackList: ${curTrackList.size}, $curTrackList"
            Log.v("CaptionTrackContainer", message)
            if (CommonUtils.logToFile) {
                LogHelper.verbose("CaptionTrackContainer", message)
            }
        }
        // With no captions, only the height and the row count change.
        if (curTrackList.isEmpty()) {
            return
        }

        // Integer division: a trackHeight of 40 over 3 used rows gives 13 px each.
        val idealTrackHeight = trackHeight / curTrackList.size

        for (child in d_2.o(this)) {
            if (child.getTag(R.id.tag_effect) !is BaseCaptionInfo) continue
            val baseCaptionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo
            val haveAnimation = baseCaptionInfo?.hasAnimation() ?: false
            val binding = DataBindingUtil.getBinding<FrameTextBinding>(child)
            // One row shows full detail. Two or three rows show only the name, at 8 sp when there
            // are three. Four or more rows show none of these views.
            if (curTrackList.size == 1) {
                binding?.tvName?.visibility = View.VISIBLE
                binding?.llContent?.visibility = View.VISIBLE
                binding?.tvEffectDuration?.visibility = View.VISIBLE
                binding?.tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding?.ivCaptionAnimation?.visibility = if (haveAnimation) View.VISIBLE else View.GONE
                binding?.flKeyframe?.visibility = View.VISIBLE
            } else if (curTrackList.size <= 3) {
                binding?.tvName?.visibility = View.VISIBLE
                binding?.llContent?.visibility = View.GONE
                binding?.tvEffectDuration?.visibility = View.GONE
                binding?.ivCaptionAnimation?.visibility = View.GONE
                binding?.flKeyframe?.visibility = View.GONE
                if (curTrackList.size == 3) {
                    binding?.tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                } else {
                    binding?.tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            } else {
                binding?.tvName?.visibility = View.GONE
                binding?.llContent?.visibility = View.GONE
                binding?.tvEffectDuration?.visibility = View.GONE
                binding?.ivCaptionAnimation?.visibility = View.GONE
                binding?.flKeyframe?.visibility = View.GONE
            }
            // The earlier is-check makes this hard cast hold.
            val baseCaptionInfo1 = child.getTag(R.id.tag_effect) as BaseCaptionInfo
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = idealTrackHeight
            // Stack the used tracks by their position in the sorted track list
            layoutParams.topMargin = (baseCaptionInfo1.track - 1 -
                (baseCaptionInfo1.track - curTrackList.indexOf(baseCaptionInfo1.track) - 1)
            ) * idealTrackHeight
            // The topMargin expression reduces to the track's index in curTrackList times
            // idealTrackHeight. Example: used tracks [1, 3] and trackHeight 40 give an ideal
            // height of 20, so track 3 (index 1) sits at 20.
            child.layoutParams = layoutParams
        }
    }

    /**
     * Keyed by uuid, so if two views share a uuid only the last one yielded stays in the map.
     */
    private fun getEffectViewsMap(): MutableMap<String, View> {
        val map = mutableMapOf<String, View>()
        val helper = d_2.o(this)
        for (child in helper) {
            val info = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
            map[info.uuid] = child
        }
        return map
    }

    /**
     * The list follows the order that d_2.o(this) yields; views whose tag is not a BaseCaptionInfo
     * are skipped.
     */
    fun getAllEffects(): List<BaseCaptionInfo> {
        val allEffects = mutableListOf<BaseCaptionInfo>()
        for (child in d_2.o(this)) {
            val baseCaptionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
            allEffects.add(baseCaptionInfo)
        }
        return allEffects
    }

    /**
     * Changes each info's track through applyTrack. Example: captions on tracks 2 and 4 with track
     * 1 empty give crop 1, so they become 1 and 3, tracks becomes 3, and [1, 3] is returned.
     */
    fun normalizeTrackIndices(): ArrayList<Int> {
        val allEffects = getAllEffects()

        // Count the empty tracks at the top so the captions can move up by that many
        var crop = 0
        // Stops at the first used track, so empty rows between used ones are kept.
        for (track in 1..maxTracks) {
            val hasTrack = allEffects.find { it.track == track } != null
            if (!hasTrack) {
                crop++
            } else {
                break
            }
        }

        // Starting at 1 keeps tracks at least 1. With no captions, crop counts every row, the loop
        // below does nothing, tracks becomes 1 and an empty list is returned.
        var curMaxTracks = 1
        val curTrackList = arrayListOf<Int>()
        for (effect in allEffects) {
            effect.applyTrack(effect.track - crop)

            if (effect.track > curMaxTracks) {
                curMaxTracks = effect.track
            }
            if (!curTrackList.contains(effect.track)) {
                curTrackList.add(effect.track)
            }
        }

        tracks = curMaxTracks

        curTrackList.sort()
        return curTrackList
    }

    /**
     * One TrackClip per caption view, with a flag for whether it is the selected view, plus its x,
     * width and track.
     */
    fun getClipBeans(): List<TrackClip> {
        val clipsList = arrayListOf<TrackClip>()
        for (child in d_2.o(this)) {
            val baseCaptionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
            clipsList.add(
                TrackClip(
                    child, child == curSelectedView, child.x.toInt(), child.width,
                    baseCaptionInfo.track
                )
            )
        }
        return clipsList
    }

    /**
     * Adds a view for a caption that has none yet. The microsecond values are used only in the
     * error report.
     */
    fun addCaptionFromFx(baseCaptionInfo: BaseCaptionInfo, curMsPerPx: Float) {
        val currentProject = StreamingProjectManager.currentProject ?: return
        val inUs = baseCaptionInfo.inPointMs * 1000
        val outUs = baseCaptionInfo.outPointMs * 1000
        // When c_2.f returns null the error is logged and no view is added, so the info is never
        // passed to onFxBound.
        val actualCaption = c_2.f(currentProject, baseCaptionInfo)
        if (actualCaption == null) {
            CommonUtils.logError(
                "CaptionTrackContainer",
                RestoreCaptionTrackError(baseCaptionInfo, inUs, outUs)
            )
            return
        }

        baseCaptionInfo.onFxBound(actualCaption)

        // The left edge is inPointMs scaled by curMsPerPx and rounded to the nearest pixel with
        // Math.rint. The width is durationMs scaled the same way but truncated.
        val startX = curMsPerPx * baseCaptionInfo.inPointMs
        val width = curMsPerPx * baseCaptionInfo.durationMs
        val view = addCaptionView(Math.rint(startX.toDouble()).toFloat().toInt(), baseCaptionInfo)
        (view.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.width = width.toInt()
            it.topMargin = (baseCaptionInfo.track - 1) * trackHeight
            view.layoutParams = it
        }
        // Grows the container only when this caption lies below the current rows; it never shrinks
        // it.
        if (baseCaptionInfo.track > tracks) {
            tracks = baseCaptionInfo.track
            layoutParams = layoutParams.apply {
                height = trackHeight * tracks
            }
        }
        bindCaptionView(view, baseCaptionInfo, curMsPerPx)
    }

    /**
     * An empty name and the placeholder text both show the placeholder string.
     */
    fun getDisplayName(name: String): String = if (
        name.isEmpty() || name == context.getString(R.string.click_to_enter_text)
    ) {
        context.getString(R.string.click_to_enter_text)
    } else {
        name
    }

    /** [selectCaptionView] under the name the caption shot listener calls. */
    fun selectFx(caption: NvsFx) = selectCaptionView(caption)

    fun selectCaptionView(caption: NvsFx) {
        // Finds the view whose tagged info returns an effect equal to caption. If none matches,
        // nothing happens.
        val curView = d_2.o(this).find {
            caption == it.getTag(R.id.tag_effect).let { tag ->
                (tag as? BaseCaptionInfo)
            }?.getFx()
        }
        curView?.run {
            // Both tags are present only while performClick runs and are cleared right after it.
            setTag(R.id.tag_scroll_clip, true)
            setTag(R.id.tag_offset_clip, true)
            performClick()
            setTag(R.id.tag_scroll_clip, null)
            setTag(R.id.tag_offset_clip, null)
        }
    }

    fun refreshCaptions(curMsPerPx: Float, currentStickBeat: BeatPosition<Float, Long>?) {
        val currentProject = StreamingProjectManager.currentProject ?: return
        // Keeps the selected uuid so the same caption can be selected again after the rebuild.
        val selectedInfo = getCurCaptionInfo()
        val selectedUuid = selectedInfo?.uuid

        val allCaptions = currentProject.captionList
        val project = currentProject

        // allCaptions was read before this call, and each caption is then bound again through
        // c_2.f below.
        project.clearCaptions()

        val viewMap = getEffectViewsMap()
        allCaptions.forEach { baseCaptionInfo ->
            val view = viewMap[baseCaptionInfo.uuid]
            // A caption without a view gets a new one, placed and bound by addCaptionFromFx.
            if (view == null) {
                addCaptionFromFx(baseCaptionInfo, curMsPerPx)
            } else {
                val inUs = baseCaptionInfo.inPointMs * 1000
                val outUs = 1000 * baseCaptionInfo.outPointMs

                val actualCaption = c_2.f(
                    project,
                    baseCaptionInfo
                )
                if (actualCaption == null) {
                    CommonUtils.logError(
                        "CaptionTrackContainer",
                        RestoreCaptionTrackErrorCopy(baseCaptionInfo, inUs, outUs)
                    )
                    // The view stays in viewMap on failure, so it is removed with the leftovers
                    // below.
                    return@forEach
                }
                baseCaptionInfo.onFxBound(actualCaption)

                view.setTag(R.id.tag_effect, baseCaptionInfo)
                val baseCaptionInfo1 = view.getTag(R.id.tag_effect) as? BaseCaptionInfo
                baseCaptionInfo1?.run {
                    val width = (durationMs * curMsPerPx)
                    // When the snapped beat's time equals the out point, the right edge is pinned
                    // to the beat's x. Otherwise the left edge follows inPointMs.
                    view.x = if (currentStickBeat?.timeMs == outPointMs) {
                        currentStickBeat.positionX - width
                    } else {
                        Math.rint((inPointMs * curMsPerPx).toDouble()).toFloat()
                    }
                    (view.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.width = width.toInt()
                        it.topMargin = (track - 1) * trackHeight
                        view.layoutParams = it
                    }
                    bindCaptionView(view, this, curMsPerPx)
                }
                // Views that were reused leave the map; whatever remains belongs to no caption in
                // the project.
                viewMap.remove(baseCaptionInfo.uuid)
            }
        }
        // Each remaining view belongs to no caption in the project and is removed.
        for (entry in viewMap) {
            removeView(entry.value)
        }

        normalizeTrackIndices()

        layoutParams = layoutParams.apply {
            height = trackHeight * tracks
        }
        // The selection is cleared, then restored below on the view whose info has the saved uuid.
        clearSelection()

        val viewGroupHelper = d_2.o(this)
        for (child in viewGroupHelper) {
            val baseCaptionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo
            if (baseCaptionInfo?.uuid == selectedUuid) {
                child.isSelected = true
                // The reselected view is marked selected and set to INVISIBLE.
                child.visibility = View.INVISIBLE
                curSelectedView = child
                break
            }
        }
    }

    /**
     * Refreshes the name, duration, animation icon and keyframes. It does not change the view's
     * position, size or row.
     */
    fun bindCaptionView(
        view: View,
        baseCaptionInfo: BaseCaptionInfo,
        curMsPerPx: Float
    ) {
        val binding = DataBindingUtil.getBinding<FrameTextBinding>(view)
        binding?.run {
            val durationStr = getDisplayName(baseCaptionInfo.name)
            tvName.text = durationStr
            val durationLong = baseCaptionInfo.durationMs
            tvEffectDuration.text = TimeFormatter.formatDuration(durationLong)

            ivCaptionAnimation.visibility = if (baseCaptionInfo.hasAnimation()) View.VISIBLE else View.GONE
            bindKeyframes(view, baseCaptionInfo.keyframeList, curMsPerPx)
        }
    }

    /**
     * Renumbers the rows and stacks every view at full trackHeight, without changing what each
     * view shows.
     */
    fun relayoutTracks() {
        normalizeTrackIndices()
        val vgHelper = d_2.o(this)
        for (child in vgHelper) {
            val info = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
            (child.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = (info.track - 1) * trackHeight
                child.layoutParams = this
            }
        }

        layoutParams = layoutParams.apply {
            height = trackHeight * tracks
        }
    }

    /**
     * Writes the selected view's position back to its caption's time range. Example: x 100 and
     * width 50 at curMsPerPx 10 give 1000 to 1500 ms, passed on as 1,000,000 to 1,500,000 µs.
     */
    fun updateEffectInfo(curMsPerPx: Float, currentStickBeat: BeatPosition<Float, Long>?) {
        val curView = curSelectedView ?: return
        val effectInfo = curView.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: return
        // A view with zero or negative width leaves the caption's time unchanged.
        if (curView.layoutParams.width > 0) {
            val startX = curView.x
            val endX = curView.layoutParams.width + startX
            val startTime = (startX * curMsPerPx).toLong()
            // Only the end snaps to the beat, when the beat's x equals endX; the start is always x
            // * curMsPerPx.
            val endTime = if (currentStickBeat?.positionX == endX) {
                currentStickBeat.timeMs
            } else {
                (curMsPerPx * endX).toLong()
            }
            applyTimeRange(effectInfo, startTime * 1000, endTime * 1000)
            if (CommonUtils.isLevelEnabled(Log.INFO)) {
                val message = "method->updateEffectInfo startX: $startX endX: $endX"
                Log.i("CaptionTrackContainer", message)
                if (CommonUtils.logToFile) {
                    LogHelper.info("CaptionTrackContainer", message)
                }
            }
        }
    }
}
