/*
 * Lays out the audio clips of a timeline as child views, one inflated clip layout per clip, each
 * tagged with its MediaFrame under R.id.tag_media; that tag is how every query, selection and
 * layout step finds a clip's data. Clips are placed in rows by layerCount (audioTrackIndex + 1):
 * updateTrackIndices sets those values and the track count, then updateClipViews stacks
 * full-height rows, while updateTrackLayout squeezes all rows into one track height and hides
 * detail as rows grow. addAudioView, updateAudioView and syncWithProject turn times into pixels as
 * milliseconds times scale. The single selected view lives in curSelectedView, and selectView and
 * clearSelection keep it in step with the frame's hasAudioTrack flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame as ThumbnailClipInfo
import com.vidma.editor.R
import app.databinding.LayoutClipAudioTrackBinding
import format.TimeFormatter
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ad.TimelineUtils
import core.BeatPosition
import model.WaveLocation
import app.timeline.EditMode
import app.timeline.TrackClip
import ui.KeyboardUtils
import app.util.CommonUtils

class AudioTrackContainer(
    context: Context,
    attrs: AttributeSet?
) : BaseTimelineTrackLayout(context, attrs) {
    /**
     * Clears any earlier selection first, so at most one clip is selected at a time. The view is
     * made INVISIBLE, not GONE, so it keeps its x and width, which xToTime, timeToX and the
     * clip-bound getters go on reading.
     */
    fun selectView(view: View) {
        clearSelection()
        (view.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.let {
            it.hasAudioTrack = true
        }
        view.isSelected = true
        view.visibility = View.INVISIBLE
        curSelectedView = view
    }

    /**
     * Returns the keyframe container of the clip's bound layout, or null when the view has no
     * LayoutClipAudioTrackBinding.
     */
    override fun getTrackGroup(view: View): ViewGroup? {
        return DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(view)?.flKeyframe
    }

    /**
     * Child views without a MediaFrame tag are skipped, so the result follows child order but may
     * be shorter than childCount.
     */
    fun getAllAudioClips(): List<ThumbnailClipInfo> {
        return children
            .filter {
                it.getTag(R.id.tag_media) is ThumbnailClipInfo
            }.map {
                it.getTag(R.id.tag_media) as ThumbnailClipInfo
            }.toList()
    }

    /**
     * Same filter as getAllAudioClips, but yields each frame's MediaInfo.
     */
    fun getAllAudioMediaList(): List<MediaInfo> {
        return children
            .filter {
                it.getTag(R.id.tag_media) is ThumbnailClipInfo
            }.map {
                (it.getTag(R.id.tag_media) as ThumbnailClipInfo).mediaInfo
            }.toList()
    }

    /**
     * 获取 AUDIO 轨道上 clip 的 bean 类
     */
    fun getClipBeans(): List<TrackClip> {
        // Each TrackClip holds the view, whether it is the selected one, its x as an int, its
        // width and its row (layerCount); untagged children are dropped.
        return children
            .mapNotNull {
                val mediaInfo = it.getTag(R.id.tag_media) as? ThumbnailClipInfo
                    ?: return@mapNotNull null
                TrackClip(
                    it, it == curSelectedView, it.x.toInt(), it.width, mediaInfo.layerCount
                )
            }.toList()
    }

    /**
     * Describes the selected clip's waveform by its x offset, layout width and wave data; with no
     * selection or no binding it falls back to x 0, width 0 and no data.
     */
    fun getCurrAudioTrackClipLocation(): WaveLocation {
        return (curSelectedView?.let {
            DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(it)?.vAudioTrack?.let { wfv ->
                WaveLocation(
                    wfv.x,
                    wfv.layoutParams.width,
                    wfv.waveData
                )
            }
        }) ?: WaveLocation(0f, 0, null)
    }

    fun getCurrClipInfo(): ThumbnailClipInfo? {
        return curSelectedView?.getTag(R.id.tag_media) as? ThumbnailClipInfo
    }

    fun getCurrentMediaInfo(): MediaInfo? {
        return (curSelectedView?.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.mediaInfo
    }

    /**
     * Undoes selectView: resets the flag and selected state, shows the view again and turns off
     * waveform and beat highlighting. Safe to call with nothing selected, since only
     * curSelectedView is reset then.
     */
    override fun clearSelection() {
        curSelectedView?.let {
            (it.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.hasAudioTrack = false
            it.isSelected = false
            it.visibility = View.VISIBLE
            DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(it).let { bind ->
                bind?.vAudioTrack?.setHighlighted(false)
                bind?.vBeats?.invalidateIfMoved(false)
            }
        }
        curSelectedView = null
    }

    /**
     * Applies the highlight to every child's waveform and beats, not just the selected one;
     * children without a binding are skipped.
     */
    fun setAllClipsHighlighted(highlighted: Boolean) {
        children.forEach {
            DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(it).let { bind ->
                bind?.vAudioTrack?.setHighlighted(highlighted)
                bind?.vBeats?.invalidateIfMoved(highlighted)
            }
        }
    }

    /**
     * Does nothing when no clip is selected or the selected view has no binding.
     */
    fun updateSelectedDuration(duration: Long) {
        val selectedView = curSelectedView ?: return
        val bind = DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(selectedView) ?: return
        bind.tvDuration.text = TimeFormatter.formatDuration(duration)
    }

    /**
     * Reads the selected clip's right edge (x + layout width). If a beat sits exactly on that
     * edge, the beat's time is used; otherwise the edge is multiplied by scale. Example: x 100,
     * width 200, scale 10 gives 3000 unless a beat is at 300. Returns -1 with no selection.
     */
    override fun xToTime(scale: Float, beatTime: BeatPosition<Float, Long>?): Long {
        val selectedView = curSelectedView ?: return -1L
        val endX = selectedView.x + selectedView.layoutParams.width
        return (beatTime?.takeIf { it.position == endX }?.time ?: (endX * scale)).toLong()
    }

    /**
     * Same rule as xToTime but on the selected clip's left edge (x): a beat exactly at x supplies
     * its time, else x * scale; -1 with no selection.
     */
    override fun timeToX(scale: Float, beatTime: BeatPosition<Float, Long>?): Long {
        val selectedView = curSelectedView ?: return -1L
        val startX = selectedView.x
        return (beatTime?.takeIf { it.position == startX }?.time ?: (startX * scale)).toLong()
    }

    override fun getTrackType(): Int {
        return 3
    }

    /**
     * Reports the current track count, then writes AudioMode back to editMode only when it already
     * holds AudioMode.
     */
    override fun onTracksChanged() {
        editViewModel.trackCountData.value = tracks
        if (editViewModel.editMode.value == EditMode.AudioMode) {
            editViewModel.editMode.value = EditMode.AudioMode
        }
    }

    /** Back to the collapsed layout (TimeLineContainer, when the selection is cleared). */
    fun resetState() = updateTrackLayout()

    /** After an undo restore: the track count is reported again ([onTracksChanged], the pip track's refreshTrackState). */
    fun refreshTrackState(@Suppress("UNUSED_PARAMETER") force: Boolean) = onTracksChanged()

    /**
     * Collapsed layout: the container shrinks to one trackHeight and reports a count of 1, and
     * each distinct row gets an equal slice. With no tagged clips it returns after the height and
     * count are set, leaving the child views as they are.
     */
    fun updateTrackLayout() {
        updateLayoutParams<ViewGroup.LayoutParams> {
            height = trackHeight
        }
        val curTrackList = updateTrackIndices()
        editViewModel.trackCountData.value = 1
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val msg = "inactive, childCount: ${childCount}, curTrackList: ${curTrackList.size}, $curTrackList"
            Log.v("AudioTrackContainer", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioTrackContainer", msg)
            }
        }
        if (curTrackList.isEmpty()) {
            return
        }
        // Example: rows [1, 2, 4] and trackHeight 120 give clipHeight 40 for every clip.
        val clipHeight = trackHeight / curTrackList.size
        children.forEach {
            val mediaFrame = it.getTag(R.id.tag_media) as? ThumbnailClipInfo ?: return@forEach
            val mediaInfo = mediaFrame.mediaInfo
            val isMuted = mediaInfo.volumeInfo.isMuted
            val hasVoiceFx = mediaInfo.hasVoiceFx()
            val binding = DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(it)
            // 根据轨道数设置视图隐藏或显示
            if (curTrackList.size <= 1) {
                // 显示所有的视图
                binding?.apply {
                    llContent.visibility = View.VISIBLE
                    vAudioTrack.visibility = View.VISIBLE
                    tvAudioName.visibility = View.VISIBLE
                    tvDuration.visibility = View.VISIBLE
                    vBeats.visibility = View.VISIBLE
                    flKeyframe.visibility = View.VISIBLE
                    // 左上角 control row 与 glAudio 布局对齐重叠
                    llContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = R.id.glAudio
                    }
                    ivMuted.setPadding(0, 0, 0, 0)
                    ivVoiceFx.setPadding(0, 0, 0, 0)
                    ivMuted.isVisible = isMuted
                    ivVoiceFx.isVisible = hasVoiceFx
                    updateSpeedLabel(tvSpeed, mediaInfo)
                }
            } else if (curTrackList.size <= 3) {
                // 隐藏波形和关键帧容器，保留名称、时长和节拍
                binding?.apply {
                    llContent.visibility = View.VISIBLE
                    vAudioTrack.visibility = View.GONE
                    tvAudioName.visibility = View.VISIBLE
                    tvDuration.visibility = View.VISIBLE
                    vBeats.visibility = View.VISIBLE
                    flKeyframe.visibility = View.GONE
                    // 左上角 control row 与容器左侧对齐重叠
                    llContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    val padding = resources.getDimensionPixelSize(R.dimen.dp_1)
                    ivMuted.setPadding(padding, padding, padding, padding)
                    ivVoiceFx.setPadding(padding, padding, padding, padding)
                    ivMuted.isVisible = isMuted
                    ivVoiceFx.isVisible = hasVoiceFx
                    updateSpeedLabel(tvSpeed, mediaInfo)
                }
            } else {
                // 都隐藏
                binding?.apply {
                    llContent.visibility = View.GONE
                    vAudioTrack.visibility = View.GONE
                    tvAudioName.visibility = View.GONE
                    tvDuration.visibility = View.GONE
                    ivMuted.visibility = View.GONE
                    ivVoiceFx.visibility = View.GONE
                    tvSpeed.visibility = View.GONE
                    vBeats.visibility = View.GONE
                    flKeyframe.visibility = View.GONE
                }
            }
            // The margin expression reduces to clipHeight times the row's position in the sorted
            // list. With rows [1, 2, 4], a clip on row 4 is at index 2, giving 40 * 2 = 80, so
            // empty rows leave no gap.
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.height = clipHeight
                topMargin =
                    clipHeight * (mediaFrame.layerCount - 1 - (mediaFrame.layerCount - curTrackList.indexOf
                                (mediaFrame.layerCount) - 1))
            }
        }
    }

    /**
     * 获取当前选中 clip 的开始地址
     */
    fun getSelectedClipStartX(scale: Float): Float {
        // Left edge, in pixels, of the clip's whole source before trimming: the in point minus the
        // trimmed lead converted to timeline time. Example: inPoint 5000, trimIn 2000, speed 2
        // give 5000 - 1000 = 4000, and at scale 0.1 that is 400. Returns 0 when nothing is
        // selected.
        val selectedView = curSelectedView
            ?: return 0f
        val mediaFrame = selectedView.getTag(R.id.tag_media) as? ThumbnailClipInfo
            ?: return 0f
        val mediaInfo = mediaFrame.mediaInfo
            ?: return 0f
        // The result goes through TimelineUtils.clampMin with 0 before scaling.
        val outPoint =
            mediaInfo.inPointMs - (mediaInfo.trimInMs / mediaInfo.mediaSpeed).toLong()
        return round(
            TimelineUtils.clampMin(
                outPoint,
                0L
            ) * scale
        )
    }

    /**
     * 获取当前选中 clip 的结束地址
     */
    fun getSelectedClipEndX(scale: Float): Float {
        // Right edge of the untrimmed source on the timeline. Example: inPoint 5000, duration
        // 10000, trimIn 2000, speed 2 give 5000 + 4000 = 9000, which is 900 at scale 0.1. Falls
        // back to the container width when no clip is selected.
        val selectedView = curSelectedView ?: return width.toFloat()
        val mediaFrame = selectedView.getTag(R.id.tag_media) as? ThumbnailClipInfo
            ?: return width.toFloat()
        val mediaInfo = mediaFrame.mediaInfo ?: return width.toFloat()
        return round(
            (mediaInfo.inPointMs + ((mediaInfo.durationMs - mediaInfo.trimInMs) / mediaInfo.mediaSpeed).toLong()) * scale
        )
    }

    /**
     * 添加一个音频轨素材
     */
    fun addAudioView(
        startX: Int,
        mediaFrame: ThumbnailClipInfo,
        scale: Float
    ): View {
        val mediaInfo = mediaFrame.mediaInfo
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and added by addView below, so layout params are set on
        // an attached child.
        val binding = DataBindingUtil.inflate<LayoutClipAudioTrackBinding>(
            inflater,
            R.layout.layout_clip_audio_track,
            this,
            false
        )
        binding.let { bind ->
            bind.tvAudioName.text = mediaInfo.name
            bind.tvDuration.text = TimeFormatter.formatDuration(mediaInfo.visibleDurationMs)
            val tvSpeed = bind.tvSpeed
            updateSpeedLabel(tvSpeed, mediaInfo)
            bind.root.x = startX.toFloat()
            val waveEl = bind.vAudioTrack
            // The waveform and the beat strip are shifted left by the trimmed part at timeline
            // speed, so the visible part starts at the trim point. Example: trimIn 2000, speed 2,
            // scale 0.1 give x = -100.
            waveEl.x = round(mediaInfo.trimInMs / mediaInfo.mediaSpeed * -scale)
            bind.vBeats.x = round(mediaInfo.trimInMs / mediaInfo.mediaSpeed * -scale)
            addView(bind.root)
            bind.root.let { root ->
                root.setTag(R.id.tag_media, mediaFrame)
                // The root spans only the visible duration, while the waveform and beats span the
                // whole source divided by speed. The root therefore shows a window onto them.
                val viewWidth = round(mediaInfo.visibleDurationMs * scale).toInt()
                val audioTrackWidth = round(mediaInfo.durationMs / mediaInfo.mediaSpeed * scale).toInt()
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val msg = "[addAudio] mediaInfo: ${mediaInfo.timeInfo}"
                    Log.v("AudioTrackContainer", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("AudioTrackContainer", msg)
                    }
                }

                // 设置 root 布局参数
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Row 1 sits at the top; each higher row is one trackHeight lower.
                    topMargin = (mediaFrame.layerCount - 1) * trackHeight
                    width = viewWidth
                }

                // 设置 waveform 布局参数
                waveEl.updateLayoutParams {
                    width = audioTrackWidth
                }
                val beatsView = bind.vBeats
                // 设置 beatsView 布局尺寸
                beatsView.updateLayoutParams {
                    width = audioTrackWidth
                }
                // 加载节拍
                beatsView.loadBeats(mediaInfo, scale)

                // Clips added here get listener mode 0; updateAudioView installs mode 1.
                bind.root.setOnClickListener(
                    AudioClickListener(
                        this,
                        mediaInfo,
                        0
                    )
                )
                // The background depends on hasAudio of the frame.
                if (mediaFrame.hasAudio()) {
                    bind.contentLayout
                        .setBackgroundResource(R.drawable.bg_track_clip_voice)
                } else {
                    bind.contentLayout
                        .setBackgroundResource(R.drawable.bg_track_clip_audio)
                }
                waveEl.setTag(R.id.tag_media, mediaFrame)
                // The waveform loads on the IO dispatcher in the view-tree lifecycle scope. If no
                // lifecycle owner is found, no wave is loaded here.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                    loadAudioWave(
                        mediaInfo,
                        bind
                    )
                }
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val msg =
                        "addAudioView, startX: $startX, viewWidth: $viewWidth, audioTrack.x: ${waveEl.x}, audioTrackWidth: $audioTrackWidth"
                    Log.v("AudioTrackContainer", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("AudioTrackContainer", msg)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Finds the first child whose MediaInfo equals the given one and clicks it. The scroll flag is
     * tagged only for the duration of performClick, so the listener can read it synchronously, and
     * it is cleared afterwards. Stops at the first match.
     */
    fun clickClipByMedia(mediaInfo: MediaInfo, scrollClip: Boolean) {
        for (i in children) {
            val clipInfo = i.getTag(R.id.tag_media) as? ThumbnailClipInfo
            if (clipInfo?.mediaInfo == mediaInfo) {
                i.setTag(R.id.tag_scroll_clip, scrollClip)
                i.performClick()
                i.setTag(R.id.tag_scroll_clip, null)
                break
            }
        }
    }

    /**
     * 更新 clip 轨道索引值
     */
    fun updateTrackIndices(): ArrayList<Int> {
        // Sets every frame's layerCount from audioTrackIndex + 1 and stores the highest in tracks,
        // which never drops below 1. Returns the distinct rows in ascending order. Example:
        // indices 0, 3, 0 give rows [1, 4] and tracks 4; with no clips, tracks is 1 and the list
        // is empty.
        val tracksMap = getAllAudioClips()
        val curTrackList = ArrayList<Int>()
        var tracks = 1
        for (mediaFrame in tracksMap) {
            mediaFrame.layerCount = mediaFrame.mediaInfo.audioTrackIndex + 1
            if (mediaFrame.layerCount > tracks) {
                tracks = mediaFrame.layerCount
            }
            if (!curTrackList.contains(mediaFrame.layerCount)) {
                curTrackList.add(mediaFrame.layerCount)
            }
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val msg =
                    "inactive audio track: ${mediaFrame.layerCount}, timeline: ${mediaFrame.mediaInfo.timeInfo}"
                Log.v("AudioTrackContainer", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("AudioTrackContainer", msg)
                }
            }
        }
        this.tracks = tracks
        curTrackList.sort()
        return curTrackList
    }

    /**
     * Expanded layout: the container takes trackHeight per track, and every clip gets full detail
     * at full height on its own row. This relies on layerCount and tracks already set, for example
     * by updateTrackIndices.
     */
    fun updateClipViews() {
        editViewModel.trackCountData.value = tracks
        updateLayoutParams<ViewGroup.LayoutParams> {
            height = trackHeight * tracks
        }

        children.forEach {
            val mediaFrame = it.getTag(R.id.tag_media) as? ThumbnailClipInfo ?: return@forEach
            // 绑定视图
            DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(it)?.let { bind ->
                bind.apply {
                    llContent.visibility = View.VISIBLE
                    vAudioTrack.visibility = View.VISIBLE
                    tvAudioName.visibility = View.VISIBLE
                    tvDuration.visibility = View.VISIBLE
                    vBeats.visibility = View.VISIBLE
                    flKeyframe.visibility = View.VISIBLE
                    tvAudioName.text = mediaFrame.mediaInfo.name
                    tvDuration.text = TimeFormatter.formatDuration(mediaFrame.mediaInfo.visibleDurationMs)

                    updateSpeedLabel(
                        tvSpeed,
                        mediaFrame.mediaInfo
                    )
                    // 设置布局
                    llContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = R.id.glAudio
                    }
                    ivMuted.setPadding(0, 0, 0, 0)
                    ivVoiceFx.setPadding(0, 0, 0, 0)
                    ivMuted.isVisible = mediaFrame.mediaInfo.volumeInfo.isMuted
                    ivVoiceFx.isVisible = mediaFrame.mediaInfo.hasVoiceFx()
                }
            }
            // 设置布局参数
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.height = trackHeight
                topMargin = (mediaFrame.layerCount - 1) * trackHeight
            }
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val msg =
                    "active audio track: ${mediaFrame.layerCount}, mediaInfo: ${mediaFrame.mediaInfo.timeInfo}"
                Log.v("AudioTrackContainer", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("AudioTrackContainer", msg)
                }
            }
        }
    }

    /**
     * The fixed number returned for this track as its maximum track count.
     */
    override fun getMaxTracks(): Int {
        return 5
    }

    /** [updateAudioView] under the name the track view calls. */
    fun updateClipView(view: View, mediaInfo: MediaInfo, scale: Float) = updateAudioView(view, mediaInfo, scale)

    /**
     * Re-binds an existing clip view to new media: text, position, widths, beats, keyframes and
     * listener are recomputed with the same arithmetic as addAudioView, and the row is taken from
     * audioTrackIndex. Returns early if the view has no frame tag or no binding.
     */
    fun updateAudioView(view: View, mediaInfo: MediaInfo, scale: Float) {
        val mediaFrame = view.getTag(R.id.tag_media) as? ThumbnailClipInfo ?: return

        mediaFrame.layerCount = mediaInfo.audioTrackIndex + 1
        val binding = DataBindingUtil.getBinding<LayoutClipAudioTrackBinding>(view) ?: return
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val msg = "[updateAudioInfo] mediaInfo: ${mediaInfo.timeInfo}"
            Log.v("AudioTrackContainer", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioTrackContainer", msg)
            }
        }
        binding.let { bind ->
            bind.tvAudioName.text = mediaInfo.name
            bind.tvDuration.text = TimeFormatter.formatDuration(mediaInfo.visibleDurationMs)
            updateSpeedLabel(binding.tvSpeed, mediaInfo)
            // 更新 X 坐标
            val startX = round(mediaInfo.inPointMs * scale).toInt()
            bind.root.x = startX.toFloat()
            bind.vAudioTrack.x = round(mediaInfo.trimInMs / mediaInfo.mediaSpeed * -scale)
            bind.vBeats.x = round(mediaInfo.trimInMs / mediaInfo.mediaSpeed * -scale)
            val viewWidth = round(mediaInfo.visibleDurationMs * scale).toInt()
            val audioTrackWidth = round(mediaInfo.durationMs / mediaInfo.mediaSpeed * scale).toInt()
            // 设置布局尺寸
            bind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (mediaFrame.layerCount - 1) * trackHeight
                width = viewWidth
            }
            // 设置布局尺寸
            bind.vAudioTrack.updateLayoutParams {
                width = audioTrackWidth
            }
            // 设置 beatsView 布局尺寸
            bind.vBeats.updateLayoutParams {
                width = audioTrackWidth
            }
            // 加载节拍
            bind.vBeats.loadBeats(mediaInfo, scale)
            bindKeyframes(view, mediaInfo.keyframeList, scale)
            bind.root.setOnClickListener(
                AudioClickListener(
                    this,
                    mediaInfo,
                    1
                )
            )

            // The wave is reloaded only when the file path changed. The compare must run before
            // mediaFrame.mediaInfo is replaced below, or it would always see equal paths.
            if (mediaFrame.mediaInfo.localPath != mediaInfo.localPath) {
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                    loadAudioWave(
                        mediaInfo,
                        bind
                    )
                }
            }
            mediaFrame.mediaInfo = mediaInfo
            if (mediaFrame.hasAudio()) {
                bind.contentLayout
                    .setBackgroundResource(R.drawable.bg_track_clip_voice)
            } else {
                bind.contentLayout
                    .setBackgroundResource(R.drawable.bg_track_clip_audio)
            }
        }
    }

    /**
     * The view starts at the in point in pixels. The container grows when the clip's row exceeds
     * the current track count but never shrinks here.
     */
    fun addClip(mediaFrame: ThumbnailClipInfo, scale: Float) {
        val startX = round(mediaFrame.mediaInfo.inPointMs * scale).toInt()
        val audioTrack = addAudioView(
            startX = startX,
            mediaFrame = mediaFrame,
            scale = scale
        )

        if (mediaFrame.layerCount > tracks) {
            tracks = mediaFrame.layerCount
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = trackHeight * tracks
            }
        }
        bindKeyframes(audioTrack, mediaFrame.mediaInfo.keyframeList, scale)
    }

    /**
     * Brings the views in line with the current project's audio clips by position. The first n
     * children are re-bound, extra project clips get new views, and surplus views are removed from
     * the end. Returns at once when there is no current project.
     */
    fun syncWithProject(scale: Float) {
        val project = StreamingProjectManager.currentProject ?: return
        val newClips = project.audioClips.toList()
        val oldClips = getAllAudioClips().toMutableList()
        // The selection is remembered by uuid because clearSelection below drops the view
        // reference.
        val selectedUuid = getCurrentMediaInfo()?.uuid

        newClips.forEachIndexed { index, clipInfo ->
            if (index < oldClips.size) {
                // Update existing clip (view already exists)
                val childView = getChildAt(index)
                updateAudioView(childView, clipInfo, scale)
            } else {
                // Add new clip
                val frame = ThumbnailClipInfo(clipInfo)
                frame.layerCount = clipInfo.audioTrackIndex + 1
                addClip(frame, scale)
            }
        }

        if (oldClips.size > newClips.size) {
            // Each pass removes the current last entry, so only trailing views are dropped.
            // Example: 5 old views and 3 clips remove children 4 and then 3.
            repeat(oldClips.size - newClips.size) {
                val index = oldClips.size - 1
                oldClips.removeAt(index)
                removeViewAt(index)
            }
        }

        // Rows and the track count are recomputed after every add and remove, so the height can
        // also shrink.
        updateTrackIndices()
        updateLayoutParams<ViewGroup.LayoutParams> {
            height = trackHeight * tracks
        }

        clearSelection()

        // Selection is restored on whichever view now holds a clip with the remembered uuid, and
        // every other frame's flag is reset.
        children.forEach {
            val frame = it.getTag(R.id.tag_media) as? ThumbnailClipInfo
            if (frame?.mediaInfo?.uuid == selectedUuid) {
                frame?.hasAudioTrack = true
                it.isSelected = true
                it.visibility = View.INVISIBLE
                curSelectedView = it
            } else {
                frame?.hasAudioTrack = false
            }
        }
    }

    companion object {
        const val NO_TRACK = 0

        @JvmStatic
        fun updateSpeedLabel(timeTotal: TextView, mediaInfo: MediaInfo) {
            when (mediaInfo.speedInfo.speedStatus) {
                // 固定倍速
                2 -> {
                    if (mediaInfo.speedInfo.speed == 1f) {
                        timeTotal.isVisible = false
                    } else {
                        timeTotal.isVisible = true
                        timeTotal.text = "${mediaInfo.speedInfo.speed}x"
                    }
                }
                // 曲线变速
                1 -> {
                    if (mediaInfo.speedInfo.speedCurveInfo?.speed.isNullOrEmpty()) {
                        timeTotal.isVisible = false
                    } else {
                        timeTotal.isVisible = true
                        mediaInfo.speedInfo.speedCurveInfo?.name?.let { name ->
                            KeyboardUtils.setTextSafe(timeTotal, name)
                        }
                    }
                }
                else -> {
                    timeTotal.isVisible = false
                }
            }
        }
    }
}
