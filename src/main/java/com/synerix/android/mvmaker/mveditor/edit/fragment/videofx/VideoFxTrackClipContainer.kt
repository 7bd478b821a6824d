/*
 * Lays out video effects as draggable clip views on up to three stacked tracks, or one track when
 * vfxMode is ClipVfxMode, where the effects come from that clip's own list and not the project's.
 * Each child view carries its VideoFxInfo under the tag_vfx tag, and every other method finds its
 * data through that tag. initClipViews and rebuildClipViews build the views from the infos, and
 * relayoutClips places them again after a scale change. applyDragResult and updateSelectedClip
 * write view positions back into the infos and then push them to the edit project. compactTracks
 * removes empty tracks above the first used one, so track numbers start at 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.nativeAds.SharedClickListener
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.vidma.editor.R
import core.BeatPosition
import app.databinding.VideoFxTrackItemBinding as DualTextBinding
import format.TimeFormatter
import helper.ClipEffectHelper
import app.timeline.TrackClip
import kotlin.math.round

class VideoFxTrackClipContainer(context: Context, attrs: AttributeSet?) :
    BaseTimelineTrackLayout(context, attrs),
    ViewGroup.OnHierarchyChangeListener {
    /**
     * The mode decides where effects are read from and written to, as well as the track type and
     * the track limit.
     */
    var vfxMode: VfxMode = DefaultVfxMode.Instance

    var multiTrackHint: View? = null

    init {
        setOnHierarchyChangeListener(this)
    }

    /**
     * Built fresh on each read from the tag_vfx tags of the views, so it follows the views and not
     * the project list.
     */
    private val allVfxClips: List<VideoFxInfo>
        get() = ArrayList<VideoFxInfo>().apply {
            for (view in d_2.o(this@VideoFxTrackClipContainer)) {
                if (view.getTag(R.id.tag_vfx) is VideoFxInfo) {
                    add(view.getTag(R.id.tag_vfx) as VideoFxInfo)
                }
            }
        }

    private val editProjectLazy = ClipEffectHelper.createLazy(MeisheProviderFactory.Instance)
    private val editProject get() = editProjectLazy.value

    /**
     * Clip mode returns a different track type, and getMaxTracks below allows it only one track.
     */
    override fun getTrackType() = if (vfxMode is ClipVfxMode) 6 else 5

    override fun getMaxTracks(): Int {
        return if (vfxMode is ClipVfxMode) 1 else 3
    }

    /**
     * Returns -1 with no selected view. When the beat's x equals the selected view's right edge,
     * the beat's time is used; otherwise it is that edge times the argument. The clip's in point
     * is added in clip mode, and 0 is added otherwise.
     */
    override fun timeToX(time: Float, beat: BeatPosition<Float, Long>?): Long {
        val view = curSelectedView ?: return -1
        val clip = vfxMode as? ClipVfxMode
        val inPoint = clip?.clip?.inPointMs ?: 0L
        val viewOutPoint = view.x + view.layoutParams.width
        val x = if (beat?.first == viewOutPoint) {
            beat.second
        } else {
            (viewOutPoint * time).toLong()
        }
        return x + inPoint
    }

    /**
     * Same as timeToX but keyed on the view's left edge.
     */
    override fun xToTime(x: Float, beat: BeatPosition<Float, Long>?): Long {
        val view = curSelectedView ?: return -1
        val clip = vfxMode as? ClipVfxMode
        val inPoint = clip?.clip?.inPointMs ?: 0L
        val viewInPoint = view.x
        val time = if (beat?.first == viewInPoint) {
            beat.second
        } else {
            (viewInPoint * x).toLong()
        }
        return time + inPoint
    }

    /**
     * The multi-track hint shows only while there is at most one track, and the view model's count
     * is set only when it differs.
     */
    override fun onTracksChanged() {
        multiTrackHint?.isVisible = getTracks() <= 1
        if (editViewModel.vfxTrackCount.get() != getTracks()) {
            editViewModel.vfxTrackCount.set(getTracks())
        }
    }

    val selectedVfxClipInfo: VideoFxInfo?
        get() {
            val view = curSelectedView ?: return null
            return view.getTag(R.id.tag_vfx) as? VideoFxInfo
        }

    val clipBeans: List<TrackClip>
        get() {
            return ArrayList<TrackClip>().apply {
                for (view in d_2.o(this@VideoFxTrackClipContainer)) {
                    val info = view.getTag(R.id.tag_vfx) as? VideoFxInfo ?: continue
                    add(TrackClip(view, view == curSelectedView, view.x.toInt(), view.width, info.uiTrack))
                }
            }
        }

    /**
     * The three tags are set only while the programmatic click runs, so the click handler can tell
     * it apart from a user tap. They are cleared afterwards, and only the first matching view is
     * clicked.
     */
    fun selectClip(vfxInfo: VideoFxInfo) {
        for (view in d_2.o(this)) {
            if (view.getTag(R.id.tag_vfx) as? VideoFxInfo != vfxInfo) continue
            view.setTag(R.id.tag_scroll_clip, true)
            view.setTag(R.id.tag_anim_menu, true)
            view.setTag(R.id.tag_offset_clip, true)
            view.performClick()
            view.setTag(R.id.tag_scroll_clip, null)
            view.setTag(R.id.tag_anim_menu, null)
            view.setTag(R.id.tag_offset_clip, null)
            break
        }
    }

    /**
     * The view is attached on inflate and positioned at left; its width and top margin are left to
     * the caller.
     */
    fun addClipView(left: Int, info: VideoFxInfo): View {
        val binding = DataBindingUtil.inflate<DualTextBinding>(
            LayoutInflater.from(context), R.layout.video_fx_track_item, this, true
        )
        binding.root.x = left.toFloat()
        with(binding.root) {
            setTag(R.id.tag_vfx, info)
            binding.secondText.text = info.name
            binding.firstText.text = TimeFormatter.formatDuration(info.visibleDurationMs)
            setOnClickListener(SharedClickListener(this@VideoFxTrackClipContainer, 12))
        }
        return binding.root
    }

    /**
     * Only the selected view's drag sets movedTimeUs. If the beat matches its right edge, the
     * shift is the beat time minus the out point; otherwise it is x times px2Us minus the in
     * point, so x 150, px2Us 10 and in point 1000 give 500.
     */
    fun applyDragResult(clips: List<TrackClip>, px2Us: Float, beat: BeatPosition<Float, Long>?) {
        var clipLevelChange = false
        var movedTimeUs = 0L
        for (trackItem in clips) {
            val clipView = trackItem.clipView ?: continue
            val targetClip = clipView.getTag(R.id.tag_vfx) as? VideoFxInfo ?: continue
            if (clipView == curSelectedView) {
                val outPoint = clipView.x + clipView.layoutParams.width
                val timeUs = if (beat?.first == outPoint) {
                    beat.second - targetClip.uiOutPointMs
                } else {
                    (clipView.x * px2Us).toLong() - targetClip.uiInPointMs
                }
                movedTimeUs = timeUs
                if (targetClip.uiTrack > trackItem.track) {
                    m_2.l0("ve_2_2_clips_level_change", FxEventBundleFiller.fxDragUp)
                } else if (targetClip.uiTrack < trackItem.track) {
                    m_2.l0("ve_2_2_clips_level_change", FxEventBundleFiller.fxDragDown)
                }
            }
            // Every dragged clip, selected or not, takes its new track, and any change sends the
            // method down the rebuild branch below.
            if (targetClip.uiTrack != trackItem.track) {
                targetClip.uiTrack = trackItem.track
                clipLevelChange = true
            }
            // The track count grows to the highest track a clip was dropped on.
            if (trackItem.track > getTracks()) {
                setTracks(trackItem.track)
                if (getTracks() == getMaxTracks()) {
                    m_2.l0("ve_2_6_fxtrack_add_to3", FxEventBundleFiller.fxLevelChange)
                }
            }
        }
        // After a track change the shift is written straight into the selected info's times,
        // tracks are compacted, and the engine is rebuilt from the data: the clip's first effect
        // in clip mode, otherwise all project effects.
        if (clipLevelChange) {
            selectedVfxClipInfo?.let {
                it.uiInPointMs += movedTimeUs
                it.uiOutPointMs += movedTimeUs
            }
            compactTracks()
            val mediaInfo = (vfxMode as? ClipVfxMode)?.clip
            if (mediaInfo != null) {
                mediaInfo.filterData.videoFxInfoList.getOrNull(0)?.let {
                    editProject.applyVideoFx2(mediaInfo, it, true)
                }
            } else {
                editProject.rebuildVideoFx(true)
            }
        } else if (movedTimeUs != 0L) {
            selectedVfxClipInfo?.let {
                val mediaInfo = (vfxMode as? ClipVfxMode)?.clip
                if (mediaInfo != null) {
                    MediaEditProject.moveClipVideoFx(editProject, mediaInfo, it, movedTimeUs * 1000)
                } else {
                    editProject.moveVideoFx(it, movedTimeUs * 1000)
                }
            }
        }
    }

    /**
     * For tracks {2,3} with a limit of 3, level 1 is empty, so adjustNumber is 1, the tracks
     * become {1,2}, and the count is set to 2. With no clips every level counts as empty, so it
     * returns true and leaves one track.
     */
    fun compactTracks(): Boolean {
        val infos = allVfxClips
        val maxTracks = getMaxTracks()
        // Count the empty tracks before the first used one
        var adjustNumber = 0
        for (level in 1..maxTracks) {
            val existed = infos.firstOrNull { it.uiTrack == level }
            if (existed != null) break
            adjustNumber++
        }
        var finalTracks = 1
        infos.onEach {
            it.uiTrack -= adjustNumber
            if (it.uiTrack > finalTracks) {
                finalTracks = it.uiTrack
            }
        }
        if (getTracks() != finalTracks) {
            setTracks(finalTracks)
        }
        // True means track numbers were shifted and the engine's effect order may need rebuilding.
        return adjustNumber > 0
    }

    fun initClipViews(px2Us: Float) {
        val mediaInfo = (vfxMode as? ClipVfxMode)?.clip
        // In clip mode the clip's own effect list is used; otherwise the project's filter list is
        // used.
        val infos = mediaInfo?.filterData?.videoFxInfoList ?: editProject.filterInfos
        for (info in infos) {
            val x = round(info.uiInPointMs * px2Us)
            val w = info.visibleDurationMs * px2Us
            val view = addClipView(x.toInt(), info)
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = w.toInt()
                // Tracks are 1-based, so with a track height of 40, track 1 sits at margin 0 and
                // track 2 at 40.
                topMargin = (info.uiTrack - 1) * getTrackHeight()
            }
            if (info.uiTrack > getTracks()) {
                setTracks(info.uiTrack)
            }
            view.x
        }
    }

    /**
     * The selected view's pixel edges become its in and out times; the out point snaps to the beat
     * time when the beat's x equals the right edge. The result goes to the clip's effect in clip
     * mode, otherwise to the project.
     */
    fun updateSelectedClip(px2Us: Float, beat: BeatPosition<Float, Long>?) {
        val view = curSelectedView ?: return
        val info = view.getTag(R.id.tag_vfx) as? VideoFxInfo ?: return
        val mediaInfo = (vfxMode as? ClipVfxMode)?.clip
        val inPoint = view.x
        val outPoint = view.x + view.layoutParams.width
        info.uiInPointMs = round(inPoint * px2Us).toLong()
        info.uiOutPointMs = if (beat?.first == outPoint) {
            beat.second
        } else {
            round(outPoint * px2Us).toLong()
        }
        if (mediaInfo != null) {
            editProject.applyVideoFx2(mediaInfo, info, true)
        } else {
            MediaEditProject.updateVideoFx(editProject, info)
        }
    }

    fun relayoutClips(px2Us: Float) {
        // Compacting runs first so the top margins below use the shifted track numbers; the engine
        // is rebuilt only in default mode.
        if (compactTracks() && vfxMode == DefaultVfxMode.Instance) {
            editProject.rebuildVideoFx(true)
        }
        for (view in d_2.o(this)) {
            val info = view.getTag(R.id.tag_vfx) as? VideoFxInfo ?: continue
            view.x = round(info.uiInPointMs * px2Us).toFloat()
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = (info.visibleDurationMs * px2Us).toInt()
                topMargin = (info.uiTrack - 1) * getTrackHeight()
            }
        }
    }

    /** The timeline's scale changed: the clip views are placed again at pixelsPerMs. */
    fun updateScale(pixelsPerMs: Float) = relayoutClips(pixelsPerMs)

    /** Rebuilds the clip views after the project's effects changed (rebuildClipViews). */
    fun populateClips(pixelsPerMs: Float) = rebuildClipViews(pixelsPerMs)

    /**
     * Children are matched to infos by index and rebound with a new tag, position and texts;
     * missing ones are added, extras are trimmed from the end, and the track count becomes the
     * highest track seen, at least 1.
     */
    fun rebuildClipViews(px2Us: Float) {
        val mediaInfo = (vfxMode as? ClipVfxMode)?.clip
        val infos = mediaInfo?.filterData?.videoFxInfoList ?: editProject.filterInfos
        var safeTracks = 1
        infos.forEachIndexed { i, info ->
            if (safeTracks < info.uiTrack) {
                safeTracks = info.uiTrack
            }
            val childAt = getChildAt(i)
            val x = round(info.uiInPointMs * px2Us).toFloat()
            val w = (info.visibleDurationMs * px2Us).toInt()
            if (childAt != null) {
                childAt.setTag(R.id.tag_vfx, info)
                childAt.x = x
                childAt.layoutParams = (childAt.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = w
                    topMargin = (info.uiTrack - 1) * getTrackHeight()
                }
                DataBindingUtil.getBinding<DualTextBinding>(childAt)?.apply {
                    secondText.text = info.name
                    firstText.text = TimeFormatter.formatDuration(info.visibleDurationMs)
                }
            } else {
                val view = addClipView(x.toInt(), info)
                view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = w
                    topMargin = (info.uiTrack - 1) * getTrackHeight()
                }
            }
        }
        while (childCount > infos.size) {
            removeViewAt(childCount - 1)
        }
        if (getTracks() != safeTracks) {
            setTracks(safeTracks)
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        visibility = View.VISIBLE
        if (!editViewModel.hasVfxClips.get()) {
            editViewModel.hasVfxClips.set(true)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // With no children this view becomes INVISIBLE, which keeps its space, unlike the GONE
        // used by the indicator strip.
        visibility = if (childCount == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // hasVfxClips follows whether any child remains and is written only when it changes.
        if (editViewModel.hasVfxClips.get() != (childCount != 0)) {
            editViewModel.hasVfxClips.set(childCount != 0)
        }
    }

    companion object {
        const val DEFAULT_LEVEL = 0

        /** container.selectClip(vfxInfo), as the board calls it. */
        @JvmStatic
        fun selectClip(container: VideoFxTrackClipContainer, vfxInfo: VideoFxInfo) = container.selectClip(vfxInfo)
    }
}
