/*
 * Edits the audio tracks of the edit screen. It adds music, sounds, voice recordings and extracted
 * audio, and it deletes, duplicates, splits and replaces the selected audio clip or changes its
 * speed, volume, voice effect, beats and keyframes. The selected clip comes from
 * audioTrackContainer, whose child views each carry a ClipBean under R.id.tag_media. Edits change
 * that clip's MediaInfo in the shared EditProjectHolder.project, then rebuild and save the project
 * audio and refresh the track views. Menu actions and popup clicks are handled only in audio
 * timeline mode, while undo snapshots are handled in any mode. Adds that need storage permission
 * park their work in pendingPermissionAction until the permission result arrives.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import audiofx.AudioSplitHelper
import audiosync.AudioTrackSync
import com.synerix.android.lib.log.FileLog
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.EditProjectHolder
import com.synerix.android.media.editorbase.meishe.PlaybackController
import com.synerix.android.media.editorbase.meishe.util.VolumeFxUtils
import com.synerix.android.mvmaker.mveditor.edit.AudioTrackRefreshEvent
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.TrackLayoutHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter as EditMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.MenuAction
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
import com.synerix.android.mvmaker.mveditor.edit.controller.TrackAddEventParams
import com.synerix.android.mvmaker.mveditor.edit.controller.TrackAddTo3EventParams
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchAutoMusicViewModel as AutoMusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatPanelFragment as AudioBeatFragment
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatViewModel as AudioBeatViewModel
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2 as DrawComponent
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ExtendDirection
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.ClipBean
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoActionType
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType as UndoTrackType
import com.synerix.android.mvmaker.mveditor.util.HapticFeedbackUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.VideoEditBinding as ActivityEditBinding
import app.databinding.LayoutClipAudioTrackBinding as LayoutAudioClipBinding
import androidx.appcompat.app.AlertDialog.Builder as PromptDialogBuilder
import dialogs.DialogTransactions
import helpers.EditHelpers
import history.UndoRecord
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogSettings
import mode.TimelineMode
import permissions.PermissionRationale
import app.history.UndoEntry as UndoSnapshot
import snapshotdata.ClipUuidData
import app.reflect.ViewExtensions
import app.analytics.KeyframeController

/**
 * drawComponent is hidden before the speed, volume and voice-fx dialogs open, so nothing is drawn
 * over the preview while they show.
 */
class AudioEditController(
    binding: ActivityEditBinding,
    activity: EditActivity,
    @JvmField val drawComponent: DrawComponent
) : BaseCaptionController(activity, binding) {
    /**
     * The clip that the beat panel works on. It is set each time the Beat menu action opens that
     * panel.
     */
    @JvmField var beatClip: MediaInfo? = null
    /**
     * The coroutine started with the beat panel. A still-active one is cancelled before a new one
     * is launched, so at most one runs at a time.
     */
    @JvmField var beatJob: Job? = null
    /**
     * The coroutine started with the auto-music panel. It is cancelled and replaced in the same
     * way as beatJob each time that panel opens.
     */
    @JvmField var autoMusicJob: Job? = null
    /**
     * Work held back while storage permission is asked for. onStoragePermissionResult runs and
     * clears it once the permission is granted. After a denial it is kept only while the system
     * would still show a rationale for some permission.
     */
    @JvmField var pendingPermissionAction: (() -> Unit)? = null

    /**
     * The launchers are built lazily, on first use. New audio and replaced audio go through
     * separate launchers, so each picker result is routed to its own handler.
     */
    val addAudioLauncher by lazy(AddAudioLauncherInitializer(this))
    val replaceAudioLauncher by lazy(ReplaceAudioLauncherInitializer(this))
    val permissionLauncher by lazy(PermissionLauncherInitializer(this))
    /**
     * Kept as a Lazy field, with keyframeHandler delegating to it, so the keyframe controller is
     * created on first use through either name.
     */
    @JvmField val keyframeController: Lazy<KeyframeController> = lazy(TimelineHelperLambda(this))
    val keyframeHandler by keyframeController
    @JvmField val audioTrackContainer = timelineBinding.llAudioContainer
    val audioRangeSlider = timelineBinding.audioRangeSlider

    /**
     * activity.viewModels returns the activity-scoped instances, so the beat and auto-music panels
     * opened in this activity share these same view models.
     */
    val audioBeatViewModel by activity.viewModels<AudioBeatViewModel>()
    val autoMusicViewModel by activity.viewModels<AutoMusicViewModel>()

    init {
        val audioTrackListener = AudioTrackActionListener(this, 0)
        val clipSelectListener = AudioClipSelectListener(this, 0)
        trackView.setAudioTrackListener(audioTrackListener)
        // The observer is bound to the activity's lifecycle, so mode changes stop arriving once
        // the activity is destroyed.
        editViewModel().timelineMode.observe(activity, Observer(TimelineModeObserver(this)))
        trackView.setClipSelectListener(clipSelectListener)
        // A tap on the audio track's empty part (under the "add music" hint) leaves a selected audio
        // clip, or with none selected opens the music page.
        audioTrackContainer.setOnClickListener(MusicButtonClickLambda(this))
        ViewExtensions.observeLayout(audioTrackContainer, ContainerLayoutCallback(this))
        // launchWhenStarted holds ControllerStartBlock back until the activity is at least
        // started, and suspends it while the activity is stopped.
        kotlinx.coroutines.f0_2.i(activity).launchWhenStarted(ControllerStartBlock(this, null))
    }

    /**
     * 添加完成音频后，显示其并选中
     */
    fun onAddAudioResult(data: Intent?) {
        // Nothing happens without an open project. The clips are redrawn at the current zoom
        // before selecting, so the new clip already has a view to select.
        val project = EditProjectHolder.project ?: return
        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        val container = audioTrackContainer
        container.refreshClips(pixelsPerMs)
        trackView.notifyTracksChanged(8, false)
        updateMusicCtaVisibility()
        if (data != null) {
            // select_index is a position in project.audioList. A missing extra reads as -1, and
            // any out-of-range index makes getOrNull return null, so nothing is selected.
            val mediaInfo = project.audioList.getOrNull(data.getIntExtra("select_index", -1))
            if (mediaInfo != null) {
                // Posting the selection defers it until after the refreshed views have been laid
                // out.
                container.post(AudioTrackRunnable(container, mediaInfo, 1))
            }
        }
    }

    /**
     * Bounds the clip after a speed change. Its start stays at its in-point, and its end may go no
     * further than its current out-point or the in-point of the nearest later clip on the same
     * track.
     */
    fun placeAudioAfterSpeedChange(mediaInfo: MediaInfo) {
        val project = EditProjectHolder.project ?: return
        val minStart = mediaInfo.getInPointMs()
        var maxEnd = mediaInfo.getOutPointMs()
        // Example: the clip runs from 1000 to 4000 ms and another clip on its track starts at 3000
        // ms, so maxEnd becomes 3000. A clip starting at or before 1000 ms is ignored. The loop
        // walks a copy (toList) of the list.
        for (other in project.audioList.toList()) {
            if (other != mediaInfo && other.getAudioTrackIndex() == mediaInfo.getAudioTrackIndex() &&
                minStart < other.getInPointMs()
            ) {
                maxEnd = min(maxEnd, other.getInPointMs())
            }
        }
        mediaInfo.placeOnTimelineUntilEnd(minStart, maxEnd)
        // The project audio is rebuilt and saved before the views are refreshed, so the track and
        // timeline length read the new placement.
        project.rebuildAudio(true)
        project.saveProject("set_audio_speed")
        trackView.notifyTracksChanged(8, false)
        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        audioTrackContainer.refreshClips(pixelsPerMs)
        trackView.updateTimelineLength()
    }

    override fun onReset() {
        trackView.refreshAudioSelection()
    }

    /**
     * 点击添加音频 或者 添加音效入口
     */
    fun addAudio(audioType: String, channelFrom: String?) {
        // Only voice recording skips the storage check. Every other type asks for the permission
        // first.
        val isVoice = audioType == "voice"
        if (!isVoice && !EditHelpers.hasStoragePermission(activity)) {
            // The same call with the same arguments is stored, so it runs again once the
            // permission is granted.
            pendingPermissionAction = SourceEditAction(this, audioType, channelFrom)
            val ss = EditHelpers.storagePermissions()
            permissionLauncher.launch(ss)
            return
        }
        val msPerPixel = timeLineView.getTimelineMsPerPixel()
        // The start point is where the playhead sits. Example: scrollX 500 px at 2.0 ms per pixel
        // gives 1000 ms.
        val startPointMs = (scrollView.scrollX * msPerPixel).toLong()
        when (audioType) {
            "voice" -> {
                val project = EditProjectHolder.project ?: return
                val transaction = DialogTransactions.prepare(activity, "VoiceBottomDialog")
                val dialog = VoiceBottomDialog()
                val allAudioClips = audioTrackContainer.getAllAudioClips()
                val viewModel = editViewModel()
                // The view model's clip list is replaced with every current audio clip before the
                // recording dialog opens.
                viewModel.clipBeans.clear()
                viewModel.clipBeans.addAll(allAudioClips)
                // The playhead position as a fraction of the timeline width. Example: scrollX 300
                // on a 1200 px timeline gives 0.25.
                dialog.startProgress = scrollView.scrollX.toFloat() / trackView.getTimelineWidth()
                val recordStartMs = (timeLineView.getTimelineMsPerPixel() * scrollView.scrollX).toLong()
                project.seekTo(recordStartMs)
                // One object serves as both the record listener and the state listener, and it
                // carries the project and the start time of the recording.
                val callback = CaptionDismissListener(project, this, recordStartMs)
                dialog.recordListener = callback
                dialog.stateListener = callback
                dialog.show(transaction, "VoiceBottomDialog")
                return
            }
            "sound" -> {
                val intent = Intent(activity, AudioActivity::class.java)
                intent.putExtra("channel_from", channelFrom ?: "sound_tap")
                intent.putExtra("start_point_ms", startPointMs)
                intent.putExtra("audio_tab", "sound")
                addAudioLauncher.launch(intent)
                return
            }
            "auto_music" -> {
                // A running auto-music job is cancelled before a new one is launched, so two
                // panels never run jobs side by side.
                val job = autoMusicJob
                if (job != null && job.isActive) {
                    autoMusicJob?.cancel(null)
                }
                autoMusicJob = kotlinx.coroutines.f0_2.i(activity).launch(block = AutoMusicResumeCoroutine(this))
                val panelFragment = AutoMusicPanelFragment()
                val fragmentManager = activity.supportFragmentManager
                val transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                transaction.replace(R.id.flBottomContainer, panelFragment, "AutoMusicPanelFragment")
                // commitAllowingStateLoss lets the panel be shown even after the activity state is
                // saved. The transaction may then be lost if that state is restored.
                transaction.commitAllowingStateLoss()
                return
            }
        }
        // Every other type, including "music" and "extract", opens the picker on its music side.
        val intent = Intent(activity, AudioActivity::class.java)
        intent.putExtra("channel_from", channelFrom ?: "music_tap")
        intent.putExtra("start_point_ms", startPointMs)
        // The home_action extra is handed on once and then removed from the activity's intent, so
        // a later add does not repeat it.
        intent.putExtra("home_action", activity.intent?.getStringExtra("home_action"))
        activity.intent?.removeExtra("home_action")
        if (audioType == "extract") {
            intent.putExtra("perform_extract", true)
        }
        addAudioLauncher.launch(intent)
    }

    /**
     * Checks whether the span between the selected clip and offsetX would overlap another clip on
     * the same track. With no selection, or a view lacking a ClipBean, it reports occupied.
     */
    fun isTrackOccupied(offsetX: Int): Boolean {
        val container = audioTrackContainer
        val selectedView = container.getCurrentSelectedView() ?: return true
        val selectedBean = selectedView.getTag(R.id.tag_media) as? ClipBean ?: return true
        var start = offsetX.toFloat()
        val length: Int
        // If the clip lies right of offsetX, the span runs from offsetX to the clip's right edge.
        // Otherwise it runs from the clip's left edge to offsetX. Example: x=100, width 50,
        // offsetX 300 gives span [100, 300].
        if (selectedView.x > start) {
            length = (selectedView.x + selectedView.width - start).toInt()
        } else {
            val viewX = selectedView.x
            length = (start - selectedView.x).toInt()
            start = viewX
        }
        for (view in com.bumptech.glide.d_2.o(container)) {
            if (view != selectedView) {
                val bean = view.getTag(R.id.tag_media) as? ClipBean
                // Two views overlap unless one ends at or before the other's start. With span
                // [100, 300], a clip on the same track at x=250 makes the track occupied, while
                // one at x=300 does not.
                if (bean != null && bean.track == selectedBean.track &&
                    !(view.x + view.width <= start) && !(view.x >= length + start)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /** The media permission was answered (or is already granted): the pending add goes on. */
    fun requestStoragePermission() = onStoragePermissionResult()

    /**
     * Called once the permission request has returned. If storage access is now held, the parked
     * work runs once and is dropped.
     */
    fun onStoragePermissionResult() {
        if (EditHelpers.hasStoragePermission(activity)) {
            pendingPermissionAction?.invoke()
            pendingPermissionAction = null
        } else {
            m_2.l0("ve_1_2_1_auth_media_fail", FixedEventParams.authMediaFail)
            val permissions = EditHelpers.storagePermissions()
            // This becomes true when some storage permission is still missing and the system would
            // show its rationale, which means the app can still ask again from inside.
            var hasShowSettings = false
            for (permission in permissions) {
                if (!EditHelpers.hasPermissions(activity, permission) &&
                    PermissionRationale.shouldShow(activity, permission)
                ) {
                    hasShowSettings = true
                }
            }
            // With no rationale left to show, the permission can only be granted in system
            // settings, so the parked work is discarded.
            if (!hasShowSettings) {
                pendingPermissionAction = null
            }

            val builder = PromptDialogBuilder(activity, R.style.AlertDialogStyle)
            builder.setMessage(R.string.storage_permission_desc)
            // The button reads OK when the app can still ask again and "go to settings" otherwise.
            // PermissionDialogListener gets the same flag to decide what to do.
            builder.setPositiveButton(
                if (hasShowSettings) R.string.ok else R.string.go_to_settings,
                PermissionDialogListener(hasShowSettings, this)
            )
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * 删除音频
     */
    fun deleteAudio(action: String) {
        // Playback is paused first so the engine is not playing the clip while it is removed.
        m_2.l0("ve_4_4_music_edit_delete", MusicDeleteEventParams(action))
        PlaybackController.pause()
        val container = audioTrackContainer
        val clip: ClipBean?
        if (container.getCurSelectedView() != null) {
            val tag = container.getCurSelectedView()?.getTag(R.id.tag_media)
            clip = tag as? ClipBean
            container.removeView(container.getCurSelectedView())
            container.setCurSelectedView(null)
        } else {
            clip = null
        }
        if (clip != null) {
            val project = EditProjectHolder.project
            if (project != null) {
                // Each remaining clip's track index is recorded by UUID before the rebuild, so the
                // clips the rebuild moves to another track can be found afterwards.
                val audioClipMap = LinkedHashMap<String, Int>()
                val mediaInfo = clip.mediaInfo
                val videoInfo = project.checkTimeline()
                val audioClips = project.audioList
                // The MediaInfo is taken out of audioList only when checkTimeline returns a
                // timeline.
                if (videoInfo != null) {
                    audioClips.remove(mediaInfo)
                }
                for (info in audioClips) {
                    audioClipMap[info.getUuid()] = info.getAudioTrackIndex()
                }
                project.rebuildAudio(true)
                project.saveProject("delete_audio")
                trackView.notifyTracksChanged(8, false)
                editViewModel().postEvent(AudioTrackRefreshEvent(true))
                // The deleted clip and every clip whose track index changed in the rebuild, or
                // that was not in the recorded map, go to syncTrackIndexes.
                val mediaInfos = ArrayList<MediaInfo>()
                mediaInfos.add(clip.mediaInfo)
                for (info in audioClips) {
                    val lastIndex = audioClipMap[info.getUuid()]
                    val currentIndex = info.getAudioTrackIndex()
                    if (lastIndex == null || lastIndex != currentIndex) {
                        mediaInfos.add(info)
                    }
                }
                trackView.updateTimelineLength()
                AudioTrackSync.syncTrackIndexes(mediaInfos)
                UndoManager.record(UndoRecord(UndoActionType.AudioDeleted))
                val audioTypeName = clip.mediaInfo.getAudioType()
                m_2.l0("ve_2_1_3_clips_delete", ClipDeleteEventParams(action, audioTypeName))
                // With no video left in the project, the preview's last frame is cleared.
                if (project.videoList.isEmpty()) {
                    binding.previewView.clearVideoFrame()
                }
            }
        }
        // This runs on every path, including when no clip was deleted, so the "add music" hint
        // always matches audioList.
        updateMusicCtaVisibility()
    }

    /**
     * 拷贝音频
     */
    fun duplicateAudio(action: String) {
        val container = audioTrackContainer
        val selectedMediaInfo = container.getCurrentMediaInfo()
        val audioTypeName = selectedMediaInfo?.getAudioType()
        m_2.l0("ve_2_1_5_clips_copy", ClipCopyEventParams(audioTypeName, action))
        m_2.l0("ve_4_4_music_edit_duplicate", MusicDuplicateEventParams(action))
        PlaybackController.pause()
        val project = EditProjectHolder.project ?: return
        val clip = container.getCurrClipInfo() ?: return
        // The copy gets a fresh UUID, so the project treats it as a separate clip from its source.
        val videoInfo = clip.mediaInfo.deepCopy()
        val uuid = UUID.randomUUID().toString()
        videoInfo.setUuid(uuid)
        val dragMedia = ClipBean(videoInfo)
        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        // The UUID-to-index map is built before any change, as in deleteAudio, to find which clips
        // change track.
        val audioTrackIndexMap = LinkedHashMap<String, Int>()
        val audioClips = project.audioList
        for (info in audioClips) {
            audioTrackIndexMap[info.getUuid()] = info.getAudioTrackIndex()
        }
        val clipInfo = container.getCurrentMediaInfo() ?: return
        var startTime = clipInfo.getInPointMs()
        val clipDur = clipInfo.getVisibleDurationMs()
        var trackCount = TrackLayoutHelper.getTrackCount(3)
        val endTimeMs = startTime + clipDur
        // At most two positions are tried: the source's own start, then directly after the source.
        // Each try asks TrackLayoutHelper for a track.
        while (true) {
            val trackRange = TrackLayoutHelper.findTrack(3, startTime, clipDur)
            // A result is used when its second value lies from 0 to getMaxTracks(), except the
            // pair (getMaxTracks(), 0).
            if (trackRange.second <= container.getMaxTracks() && trackRange.second >= 0 &&
                (trackRange.second != 0 || trackRange.first != container.getMaxTracks())
            ) {
                dragMedia.track = trackRange.second
                // Track 0 means the copy goes in a new top track. It takes track 1, and every clip
                // view moves down one track.
                if (dragMedia.track == 0) {
                    dragMedia.track = 1
                    // 轨道不够，先进行增加轨道的操作
                    for (audioClip in com.bumptech.glide.d_2.o(container)) {
                        val frameData = audioClip.getTag(R.id.tag_media) as? ClipBean
                        if (frameData != null) {
                            val target = frameData.track
                            frameData.track = target + 1
                            // ClipBean.track is 1-based and the audio track index is 0-based, so
                            // the old track number becomes the new index. Example: track 2 (index
                            // 1) becomes track 3 (index 2).
                            frameData.mediaInfo.setAudioTrackIndex(target)

                            val params = audioClip.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = (frameData.track - 1) * container.getTrackHeight()
                            audioClip.layoutParams = params
                        }
                    }

                    // The container gains a track, and its height is set to tracks × trackHeight
                    // to fit the new row.
                    trackCount++
                    container.setTracks(trackCount)
                    val params = container.layoutParams as ViewGroup.LayoutParams
                    params.height = container.getTracks() * container.getTrackHeight()
                    container.layoutParams = params
                    // 埋点
                    val addedType = dragMedia.mediaInfo.getAudioType()
                    m_2.l0("ve_2_3_musictrack_add", TrackAddEventParams(addedType))
                    if (container.getTracks() == 5) {
                        m_2.l0("ve_2_3_musictrack_add_to3", TrackAddTo3EventParams(addedType))
                    }
                }
                // The copy's 0-based index is taken from its 1-based track.
                dragMedia.mediaInfo.setAudioTrackIndex(dragMedia.track - 1)
                val audioClip = container.addClipView((startTime * pixelsPerMs).toInt(), dragMedia, pixelsPerMs)
                // The view width is the clip duration in pixels. Example: 2000 ms at 0.1 px/ms
                // gives 200 px. The top margin puts it on its track row.
                val clipWidth = (clipDur * pixelsPerMs).toInt()
                val params = audioClip.layoutParams as ViewGroup.MarginLayoutParams
                params.width = clipWidth
                params.topMargin = (dragMedia.track - 1) * container.getTrackHeight()
                audioClip.layoutParams = params
                // 设置clip中的帧关键点关键点
                container.addKeyframeViews(audioClip, dragMedia.mediaInfo.getKeyframeList(), pixelsPerMs)
                // Clicking the new view is posted so it happens after layout and the copy ends up
                // selected.
                container.post(androidx.core.view.ClipViewClickAction(audioClip, 2))
                // 刷新工程中的音频clip数据
                project.addAudio(videoInfo)
                project.saveProject("duplicate_audio_clip")
                project.rebuildAudio(true)
                trackView.notifyTracksChanged(8, false)
                val mediaInfos = ArrayList<MediaInfo>()
                for (info in audioClips) {
                    val lastIndex = audioTrackIndexMap[info.getUuid()]
                    val currentIndex = info.getAudioTrackIndex()
                    if (lastIndex == null || lastIndex != currentIndex) {
                        mediaInfos.add(info)
                    }
                }
                trackView.updateTimelineLength()
                AudioTrackSync.syncTrackIndexes(mediaInfos)
                UndoManager.record(UndoRecord(UndoActionType.AudioDuplicated))
                container.post(AudioEditRunnable(this, 4))
                return
            }
            // Example: a source at 1000 ms lasting 500 ms is first tried at 1000. If that fails it
            // is tried at 1500 (equal to endTimeMs, so the loop goes on). A third try would be
            // 2000, so the method returns without a copy.
            startTime += clipDur
            if (startTime > endTimeMs) {
                return
            }
            val mediaInfo = dragMedia.mediaInfo
            // The copy's in-point and out-point move by the same amount as startTime, so the next
            // try places it after the source.
            mediaInfo.setInPointMs(mediaInfo.getInPointMs() + clipDur)
            mediaInfo.setOutPointMs(mediaInfo.getOutPointMs() + clipDur)
        }
    }

    /**
     * Opens the picker to replace the selected clip. Without storage permission, the work is
     * parked and the permission is requested.
     */
    fun replaceAudio() {
        if (!EditHelpers.hasStoragePermission(activity)) {
            pendingPermissionAction = ReloadTimelineAction(this)
            val ss = EditHelpers.storagePermissions()
            permissionLauncher.launch(ss)
            return
        }

        val mediaInfo = audioTrackContainer.getCurrentMediaInfo() ?: return

        // The result is -1 when there is no project or the clip is not in audioList, and then the
        // replace is abandoned.
        val index = EditProjectHolder.project?.audioList?.indexOf(mediaInfo) ?: -1
        if (index == -1) {
            return
        }
        // Sound effects open the picker on its sound tab. Music opens it without a tab extra. Both
        // pass the clip's position in audioList as replace_index.
        if (mediaInfo.getAudioInfo().isSound()) {
            // 替换音效
            val it = Intent(activity, AudioActivity::class.java)
            it.putExtra("channel_from", "sound_edit_replace")
            it.putExtra("replace_index", index)
            it.putExtra("audio_tab", "sound")
            replaceAudioLauncher.launch(it)
        } else {
            val it = Intent(activity, AudioActivity::class.java)
            it.putExtra("channel_from", "music_edit_replace")
            // 替换音乐
            it.putExtra("replace_index", index)
            replaceAudioLauncher.launch(it)
        }
    }

    /**
     * 分割音频
     */
    fun splitAudio(action: String) {
        // Splits the selected clip at the playhead into two clips. The first keeps the original
        // MediaInfo, and the second gets a copy with a new UUID.
        m_2.l0("ve_4_4_music_edit_spilt", MusicSplitEventParams(action))
        PlaybackController.pause()

        val project = EditProjectHolder.project ?: return
        val clip = audioTrackContainer.getCurrentSelectedView() ?: return
        val clipInfo = audioTrackContainer.getCurrentMediaInfo() ?: return
        val audioTypeName = clipInfo.getAudioType()

        // 埋点
        m_2.l0("ve_2_1_4_clips_split", ClipSplitEventParams(action, audioTypeName))

        // 裁剪后的最短宽度限制
        val minWidth = timeLineView.getTimelineClipMinWidth()

        val scrollX = scrollView.scrollX.toFloat()
        // The playhead must be at least minWidth pixels inside both edges of the clip. Example:
        // clip x=200, width 300, minWidth 20 means scrollX must be from 220 to 480.
        if (scrollX - clip.x < minWidth.toFloat() || clip.x + clip.width - scrollX < minWidth.toFloat()) {
            return
        }

        // Converts the playhead from ms to the µs that the engine track uses. Clip points read
        // back from the track are divided by 1000 below.
        val splitTimePosition = currentTimeMs() * 1000
        val splitTooShort = ClipTooShortToast2(this)
        val definitionChange = AudioSplitHandler(this)

        if (project.checkTimeline() == null) {
            return
        }
        val nvsTrack = project.timeline().getAudioTrackByIndex(clipInfo.getAudioTrackIndex()) ?: return
        val splitLine = nvsTrack.getClipByTimelinePosition(splitTimePosition) ?: return

        // The first part must be at least 100000 µs (100 ms). Otherwise the too-short callback
        // runs and nothing is split.
        if (splitTimePosition - splitLine.getInPoint() < 100000L) {
            // 裁剪太小
            splitTooShort.invoke()
            return
        }
        if (LogSettings.isLoggable(2)) {
            val message = "-------->>>outPoint: " + splitLine.getOutPoint()
            Log.v("MediaEditProject", message)
            if (LogSettings.logToFile) {
                FileLog.write("MediaEditProject", message)
            }
        }
        // After splitClip, the first half stays at the old index and the second half follows at
        // index + 1.
        val splitClipIndex = splitLine.getIndex()
        nvsTrack.splitClip(splitClipIndex, splitTimePosition)
        val fstClip = nvsTrack.getClipByIndex(splitClipIndex)
        val secClip = nvsTrack.getClipByIndex(splitClipIndex + 1)

        if (LogSettings.isLoggable(2)) {
            val message = "-------->>>clipCount: ${nvsTrack.getClipCount()}" +
                " fstClip.trim: [${fstClip.getTrimIn()},${fstClip.getTrimOut()}]" +
                "fstClip.point: [${fstClip.getInPoint()},${fstClip.getOutPoint()}]" +
                " secClip.trim: [${secClip.getTrimIn()},${secClip.getTrimOut()}]" +
                " secClip.point: [${secClip.getInPoint()},${secClip.getOutPoint()}]"
            Log.v("MediaEditProject", message)
            if (LogSettings.logToFile) {
                FileLog.write("MediaEditProject", message)
            }
        }

        val fstMediaInfo = clipInfo
        val secMediaInfo = clipInfo.deepCopy()
        val uuid = UUID.randomUUID().toString()
        secMediaInfo.setUuid(uuid)

        // The engine's µs values are stored as ms, and integer division truncates. Example:
        // 2,500,700 µs becomes 2500 ms.
        fstMediaInfo.setTrimInMs(fstClip.getTrimIn() / 1000)
        fstMediaInfo.setTrimOutMs(fstClip.getTrimOut() / 1000)
        fstMediaInfo.setInPointMs(fstClip.getInPoint() / 1000)
        fstMediaInfo.setOutPointMs(fstClip.getOutPoint() / 1000)

        secMediaInfo.setTrimInMs(secClip.getTrimIn() / 1000)
        secMediaInfo.setTrimOutMs(secClip.getTrimOut() / 1000)
        secMediaInfo.setInPointMs(secClip.getInPoint() / 1000)
        secMediaInfo.setOutPointMs(secClip.getOutPoint() / 1000)

        // Only the second half is added, because the first half's MediaInfo is already in
        // audioList.
        project.audioList.add(secMediaInfo)

        if (LogSettings.isLoggable(2)) {
            val message = "-------->>>fstMediaInfo: " + fstMediaInfo.getTimeInfo() +
                " secMediaInfo: " + secMediaInfo.getTimeInfo()
            Log.v("MediaEditProject", message)
            if (LogSettings.logToFile) {
                FileLog.write("MediaEditProject", message)
            }
        }

        // Once both MediaInfos carry the new times, the split is passed on. Then each half's
        // keyframes are scaled to its own clip, and the split handler receives both halves.
        AudioSplitHelper.onClipSplit(project, fstClip, fstMediaInfo, secMediaInfo)

        EditHelpers.scaleKeyframes(fstClip, fstMediaInfo)
        EditHelpers.scaleKeyframes(secClip, secMediaInfo)
        definitionChange.invoke(fstMediaInfo, secMediaInfo)
    }

    /**
     * 有音频时隐藏添加音乐的提示
     */
    fun updateMusicCtaVisibility() {
        // The count is 0 when there is no project or checkTimeline returns null, which shows the
        // hint.
        val project = EditProjectHolder.project
        val size = if (project != null && project.checkTimeline() != null) {
            project.audioList.size
        } else {
            0
        }

        editBinding.tvCTAMusic.visibility = if (size > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun loadAudioMenu() {
        // The menu is loaded only when the recycler's adapter is the edit menu adapter. The
        // loading runs in a coroutine.
        val adapter = binding.menuRecyclerView.adapter as? EditMenuAdapter ?: return
        kotlinx.coroutines.f0_2.i(activity).launch(block = LoadMenuBlock(adapter, this, null))
    }

    /**
     * Outside audio mode this returns false, so the action is left for other controllers. A true
     * result means the action was taken, even if it stopped early for lack of a clip or project.
     */
    override fun handleMenuAction(action: EditMenuItem): Boolean {
        if (editViewModel().timelineMode.value != TimelineMode.AudioMode) {
            return false
        }
        // A readable name of the action, used only for the tap events below.
        val actionName = when (action) {
            MenuAction.Duplicate -> "Duplicate"
            MenuAction.Split -> "Split"
            MenuAction.Delete -> "Delete"
            MenuAction.Replace -> "Replace"
            MenuAction.Speed -> "Speed"
            MenuAction.Volume -> "Volume"
            MenuAction.VoiceFx -> "Voice Fx"
            MenuAction.Beat -> "Beat"
            MenuAction.Keyframe -> "Keyframe"
            else -> "Other"
        }
        val container = audioTrackContainer
        val selectedInfo = container.getCurrentMediaInfo()
        // Taps on a clip whose audio type name is "voice" are reported under the voice menu event,
        // and all other clips under the audio menu event.
        if (selectedInfo?.getAudioInfo()?.typeName() == "voice") {
            m_2.l0("ve_1_4_editpage_voicemenu_tap", MenuTapEventParams(actionName))
        } else {
            m_2.l0("ve_1_4_editpage_audiomenu_tap", MenuTapEventParams(actionName))
        }
        when (action) {
            MenuAction.Duplicate -> {
                duplicateAudio("2_menu")
            }
            MenuAction.Split -> {
                splitAudio("2_menu")
            }
            MenuAction.Delete -> {
                deleteAudio("2_menu")
            }

            MenuAction.Replace -> {
                m_2.l0("ve_4_4_music_edit_replace", FixedEventParams.musicReplace)
                replaceAudio()
            }

            MenuAction.Speed -> {
                val actionType = container.getCurrentMediaInfo()?.getAudioType()
                if (actionType == "sound") {
                    m_2.l0("ve_5_3_sound_speed_tap", SpeedTapEventParams(actionType))
                } else {
                    m_2.l0("ve_4_5_music_speed_tap", SpeedTapEventParams(actionType))
                }
                val clipInfo = container.getCurrentMediaInfo() ?: return true
                val audioType = clipInfo.getAudioType()
                val project = EditProjectHolder.project ?: return true
                // The trim range is read before the dialog can change the clip and is handed to
                // the speed callback with the project and audio type.
                val trimInMs = clipInfo.getTrimInMs()
                val trimOutMs = clipInfo.getTrimOutMs()
                setDrawComponentVisible(drawComponent, false)
                val transaction = DialogTransactions.prepare(activity, "speed_dialog")
                val listener = AudioSpeedCallback(project, clipInfo, this, trimInMs, trimOutMs, audioType)
                SpeedBottomDialogFragment(clipInfo, listener, false).show(transaction, "speed_dialog")
                // The preview is limited to the clip's engine range after the dialog opens. With
                // no engine clip found, only the preview and highlight are skipped.
                val nvsClip = project.findNvsClip(clipInfo) ?: return true
                EditHelpers.previewRange(binding, nvsClip.getInPoint(), nvsClip.getOutPoint(), false, true, false)
                highlightMediaInfo(clipInfo, true)
            }

            MenuAction.Volume -> {
                val project = EditProjectHolder.project ?: return true
                val clipInfo = container.getCurrentMediaInfo() ?: return true
                val isVoice = clipInfo.getAudioInfo().isVoice()
                if (isVoice) {
                    m_2.j0("ve_8_2_voice_edit_volume_tap")
                } else {
                    m_2.j0("ve_4_4_music_edit_volume_tap")
                }
                // The fades and volume from before the dialog go to VolumeChangeListener, which
                // can compare them with the result.
                val oldFadeIn = clipInfo.getVolumeInfo().fadeIn()
                val oldFadeOut = clipInfo.getVolumeInfo().fadeOut()
                val oldVolume = clipInfo.getVolumeInfo().volume

                setDrawComponentVisible(drawComponent, false)
                // With keyframes on an unmuted clip, the base volume is set to the gain the volume
                // effect has at the playhead. Example: playhead 5000 ms and clip start 2,000,000
                // µs give a time of 3,000,000 µs into the clip. Without an effect, the old volume
                // is kept.
                if (clipInfo.getKeyframeList().isNotEmpty() && !clipInfo.getVolumeInfo().isMute()) {
                    var totalVolume: Double? = null
                    val nvsClip = project.findNvsClip(clipInfo)
                    if (nvsClip != null) {
                        val volumeFx = nvsClip.getAudioVolumeFx()
                        if (volumeFx != null) {
                            totalVolume = volumeFx.getFloatValAtTime(
                                "Left Gain",
                                currentTimeMs() * 1000 - clipInfo.getInPointUs()
                            )
                        }
                    }
                    clipInfo.getVolumeInfo().updateVolume(totalVolume?.toFloat() ?: oldVolume)
                }

                val transaction = DialogTransactions.prepare(activity, "volume")
                // The dialog gets the visible duration in µs. Example: 4000 ms gives 4,000,000.
                val durationUs = clipInfo.getVisibleDurationMs() * 1000
                val volumeInfo = clipInfo.getVolumeInfo()
                val listener = VolumeChangeListener(
                    clipInfo,
                    oldFadeIn,
                    isVoice,
                    oldFadeOut,
                    oldVolume,
                    this,
                    project
                )
                VolumeBottomDialog(durationUs, volumeInfo, false, listener).show(transaction, "volume")
            }

            MenuAction.VoiceFx -> {
                val clipInfo = container.getCurrentMediaInfo() ?: return true
                val isVoice = clipInfo.getAudioInfo().isVoice()
                if (isVoice) {
                    m_2.l0("ve_8_3_voice_voicefx_tap", VoiceFxTapEventParams(clipInfo))
                } else {
                    m_2.l0("ve_4_7_music_voicefx_tap", VoiceFxTapEventParams(clipInfo))
                }
                setDrawComponentVisible(drawComponent, false)
                EditHelpers.playClipRange(binding, clipInfo.getInPointUs(), clipInfo.getOutPointUs(), autoPlay = false)
                val transaction = DialogTransactions.prepare(activity, "VoiceFxBottomDialog")
                // The dialog works on a deep copy of the voice effect, which is null when the clip
                // has none. The clip's own effect is therefore changed only through
                // VoiceFxController.
                val voiceFxCopy = clipInfo.getVoiceFxInfo()?.deepCopy()
                val listener = VoiceFxController(clipInfo, this, isVoice)
                VoiceFxBottomDialog(voiceFxCopy, false, listener).show(transaction, "VoiceFxBottomDialog")
            }

            MenuAction.Beat -> {
                val clipInfo = container.getCurrentMediaInfo() ?: return true
                coil.fetch.d_2.B(false, editViewModel())
                beatClip = clipInfo
                val job = beatJob
                // A still-active beat job is cancelled before the new one is launched for this
                // clip.
                if (job != null && job.isActive) {
                    beatJob?.cancel(null)
                }
                beatJob = kotlinx.coroutines.f0_2.i(activity).launch(block = AudioBeatBlock(this, null))
                val fragment: Fragment = AudioBeatFragment()
                val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
                val bundle = Bundle()
                // The panel gets the current zoom and the clip itself, serialized into its
                // arguments.
                bundle.putFloat("pixels_per_ms", pixelsPerMs)
                bundle.putSerializable("audio_clip", clipInfo)
                fragment.arguments = bundle
                val fragmentManager = activity.supportFragmentManager
                val transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                transaction.replace(R.id.flBottomContainer, fragment, "AudioBeat")
                transaction.commitAllowingStateLoss()
            }

            MenuAction.Keyframe -> {
                EditProjectHolder.project?.let {
                    keyframeHandler.onKeyframeMenu(it)
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Restores audio from an undo snapshot. Clip-only records for volume, voice effect, beats and
     * keyframes copy just that part from the history project onto the live clips with matching
     * UUIDs. Other audio changes roll back the whole audio track.
     */
    override fun handleUndoSnapshot(snapshot: UndoSnapshot): Boolean {
        val undoAction = snapshot.action
        val actionType = undoAction.type()
        val record = snapshot.record
        if (record.clipOnly) {
            when (actionType) {
                UndoActionType.AudioVolumeChange,
                UndoActionType.AudioVoiceFxChange,
                UndoActionType.AudioBeatsEdited,
                UndoActionType.AudioKeyframeAdd,
                UndoActionType.AudioKeyframeChange,
                UndoActionType.AudioKeyframeDelete -> {
                    val project = EditProjectHolder.project ?: return false
                    val historyProject = undoAction.historyProject()
                    val obj = undoAction.data()
                    // Without ClipUuidData naming the affected clips, the snapshot is not handled
                    // here.
                    if (obj !is ClipUuidData) {
                        return false
                    }
                    var hasAudioChange = false
                    for (audioClip in project.audioList) {
                        for (audioClipId in obj.uuids) {
                            if (audioClip.getUuid() != audioClipId) {
                                continue
                            }
                            // A UUID that is live but missing from the history project stops the
                            // restore with false. Clips already restored keep their restored
                            // values.
                            val audioClipFromHistoryTrack = historyProject.audioClips()?.firstOrNull {
                                it.getUuid() == audioClipId
                            } ?: return false
                            when (undoAction.type()) {
                                UndoActionType.AudioVolumeChange -> {
                                    // Volume and voice effect are copied and applied to the
                                    // engine. continue skips setting hasAudioChange, so these two
                                    // types fall through to the selection step below.
                                    audioClip.setVolumeInfo(audioClipFromHistoryTrack.getVolumeInfo())
                                    project.applyAudioEffect(audioClip)
                                    continue
                                }

                                UndoActionType.AudioVoiceFxChange -> {
                                    audioClip.setVoiceFxInfo(audioClipFromHistoryTrack.getVoiceFxInfo())
                                    project.applyAudioEffect(audioClip)
                                    continue
                                }

                                UndoActionType.AudioBeatsEdited -> {
                                    // The history list is copied, so the live clip does not share
                                    // the history project's list.
                                    audioClip.setAudioBeatList(ArrayList(audioClipFromHistoryTrack.getAudioBeatList()))
                                    val timelinePixelsPerMs = trackView.binding.timeLineView.getTimelinePixelsPerMs()
                                    val audioContainer = trackView.binding.llAudioContainer
                                    // Every clip view's beats are redrawn, then the range slider
                                    // is reshown for the selected clip, so markers match the
                                    // restored list.
                                    for (clipView in com.bumptech.glide.d_2.o(audioContainer)) {
                                        val clipViewBinding = DataBindingUtil.getBinding<LayoutAudioClipBinding>(clipView)
                                        val mediaInfoTag = clipView.getTag(R.id.tag_media) as? ClipBean
                                        if (mediaInfoTag != null) {
                                            val mediaInfo = mediaInfoTag.mediaInfo
                                            if (mediaInfo != null && clipViewBinding != null) {
                                                clipViewBinding.audioBeatsView?.bindBeats(mediaInfo, timelinePixelsPerMs)
                                            }
                                        }
                                    }

                                    val currClipInfo = trackView.binding.llAudioContainer.getCurrClipInfo()
                                    if (currClipInfo != null) {
                                        val location = trackView.binding.llAudioContainer.getCurrAudioTrackClipLocation()
                                        trackView.binding.audioRangeSlider.showClip(
                                            currClipInfo,
                                            location.first,
                                            location.second,
                                            location.third,
                                            timelinePixelsPerMs
                                        )
                                    }
                                    trackView.updateTimelineLength()
                                }

                                UndoActionType.AudioKeyframeAdd,
                                UndoActionType.AudioKeyframeChange,
                                UndoActionType.AudioKeyframeDelete -> {
                                    // Keyframes are replaced with deep copies of the history ones.
                                    // The engine volume keyframes are then rebuilt, and they stay
                                    // empty when the clip is muted.
                                    audioClip.getKeyframeList().clear()
                                    for (keyframe in audioClipFromHistoryTrack.getKeyframeList()) {
                                        audioClip.getKeyframeList().add(keyframe.deepCopy())
                                    }
                                    val nvsClip = project.findNvsClip(audioClip)
                                    if (nvsClip != null) {
                                        val audioFx = nvsClip.getAudioVolumeFx()
                                        if (audioFx != null) {
                                            VolumeFxUtils.clearKeyframes(audioFx)
                                            if (!audioClip.getVolumeInfo().isMute()) {
                                                for (keyframe in audioClip.getKeyframeList()) {
                                                    VolumeFxUtils.addKeyframe(audioFx, keyframe, 0L)
                                                }
                                            }
                                        }
                                    }
                                    // After the keyframe views are refreshed, the keyframe
                                    // selection state and handler follow the slider's current
                                    // keyframe, or no keyframe.
                                    trackView.refreshKeyframeViews(audioClip)
                                    val keyframeInfo = audioRangeSlider.getSelectedKeyframeInfo()
                                    setKeyframeSelected(keyframeInfo != null)
                                    keyframeHandler.onKeyframeSelected(keyframeInfo)
                                }

                                else -> continue
                            }
                            hasAudioChange = true
                        }
                    }
                    // When no beat or keyframe change was applied, the selection is restored in
                    // audio mode and cleared in any other mode.
                    if (!hasAudioChange) {
                        if (editViewModel().timelineMode.value == TimelineMode.AudioMode) {
                            audioTrackContainer.restoreSelection()
                            trackView.refreshAudioSelection()
                        } else {
                            audioTrackContainer.clearSelection()
                        }
                    }
                    return true
                }

                else -> {
                }
            }
        }
        // Snapshots with the Audio track flag, and audio extraction from video or PIP, roll back
        // the audio track and post a follow-up. This path also returns false.
        if (record.trackFlags.get(UndoTrackType.Audio.ordinal, false) ||
            undoAction.type() == UndoActionType.VideoExtractAudio ||
            undoAction.type() == UndoActionType.PIPExtractAudio
        ) {
            trackView.rollbackAudio(snapshot)
            anchorView().post(AudioEditRunnable(this, 0))
            return false
        }
        return false
    }

    /**
     * Handles popup buttons only in audio mode and with a view given. A true result means the
     * click was used here.
     */
    override fun handleViewClick(view: View?): Boolean {
        if (editViewModel().timelineMode.value != TimelineMode.AudioMode) {
            return false
        }
        if (view == null) {
            return false
        }
        when (view.id) {
            // The down button stops playback and closes the audio editing state.
            R.id.down -> {
                PlaybackController.stop()
                coil.fetch.d_2.B(true, editViewModel())
            }
            R.id.ivPopupDelete -> {
                deleteAudio("float")
            }
            R.id.ivPopupDuplicate -> {
                duplicateAudio("float")
            }
            R.id.ivPopupSplitMove -> {
                // This button either splits at once or starts split-move mode, depending on its
                // state. In move mode the haptic feedback and a posted follow-up come after the
                // trim handler starts.
                if (BaseCaptionController.isSplitState(view)) {
                    splitAudio("float")
                } else {
                    HapticFeedbackUtils.perform(view)
                    trimHandler().startSplitMove()
                    view.post(AudioEditRunnable(this, 3))
                }
            }
            R.id.ivPopupTrimExtendL -> {
                HapticFeedbackUtils.perform(view)
                // Each extend button extends the trim one way, then posts its own follow-up after
                // the view updates.
                trimHandler().extend(ExtendDirection.Left)
                view.post(AudioEditRunnable(this, 1))
            }
            R.id.ivPopupTrimExtendR -> {
                HapticFeedbackUtils.perform(view)
                trimHandler().extend(ExtendDirection.Right)
                view.post(AudioEditRunnable(this, 2))
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun getSelectedMediaInfo(): MediaInfo? {
        return audioTrackContainer.getCurrentMediaInfo()
    }

    override fun getSelectedKeyframeInfo(): KeyframeInfo? {
        return audioRangeSlider.getSelectedKeyframeInfo()
    }

    // The names the controller's Java helpers call.

    /** Opens the audio picker for [source] ("music", "sound", "voice" ...), [from] naming the entry. */
    fun openAudioPicker(source: String, from: String?) = addAudio(source, from)

    /** After clips were added to the audio tracks: the "add music" hint follows. */
    fun refreshLayout() = updateMusicCtaVisibility()

    /**
     * The view of [mediaInfo]'s clip is drawn again from it (name, duration, speed, wave); with
     * [select] the clip is also selected and scrolled into view.
     */
    fun updateMediaState(mediaInfo: MediaInfo, select: Boolean) {
        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        // Matching is by MediaInfo equality, so each view holding an equal MediaInfo is redrawn.
        for (view in com.bumptech.glide.d_2.o(audioTrackContainer)) {
            if ((view.getTag(R.id.tag_media) as? ClipBean)?.mediaInfo == mediaInfo) {
                audioTrackContainer.updateAudioView(view, mediaInfo, pixelsPerMs)
            }
        }
        if (select) {
            audioTrackContainer.clickClipByMedia(mediaInfo, true)
        }
    }

    companion object {
        /** The audio picker answered (data may be null): the added clip is shown and selected. */
        @JvmStatic
        fun onAudioPicked(controller: AudioEditController, data: Intent?) = controller.onAddAudioResult(data)
    }
}
