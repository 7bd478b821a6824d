package com.synerix.android.mvmaker.mveditor.edit

import android.content.Context
import android.content.Intent
import android.util.Log
import app.history.ProjectSnapshot
import app.reflect.ViewExtensions
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.StickerInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity
import history.UndoRecord

/**
 * The editor's placing of clips on the timeline's stacked tracks, and the steps that put media
 * into a project (insert, replace, start a new project).
 *
 * Track types, as the track containers name them: 0 (and 1) captions, 3 audio, 4 picture in
 * picture and stickers, 5 track effects, 6 an effect on a clip. Tracks are counted from 1 (audio
 * keeps a 0-based audioTrackIndex, which is track - 1). Results follow the callers: an index >= 0
 * on success and -1 when nothing was done.
 */
object TimelineEditUtils {

    private const val TAG = "TimelineEditUtils"

    /** How long a clip lasts when it has no length of its own. */
    private const val DEFAULT_IMAGE_DURATION_MS = 3000L

    /** Audio picked before any picture (home "music" first): it goes into the next new project. */
    private val pendingAudio = ArrayList<MediaInfo>()

    private class Span(val track: Int, val inMs: Long, val outMs: Long)

    private fun spans(project: MediaEditProject, trackType: Int): List<Span> = when (trackType) {
        3 -> project.audioClips.map { Span(it.audioTrackIndex + 1, it.inPointMs, it.outPointMs) }
        4 -> project.pipClips.map { Span(it.pipUITrack, it.inPointMs, it.outPointMs) }
        5, 6 -> project.filterInfos.map { Span(it.uiTrack, it.uiInPointMs, it.uiOutPointMs) }
        else -> project.captionList.map { Span(it.getTrack(), it.getInPointMs(), it.getOutPointMs()) }
    }

    private fun maxTracks(trackType: Int): Int = when (trackType) {
        5 -> 3
        6 -> 1
        else -> 5
    }

    /**
     * (tracks in use, target track) for a clip from inPointMs lasting durationMs: the lowest track in
     * use whose clips leave that time free, or 0 when every track in use is taken there (a new track
     * is needed). With no clips yet the target is track 1.
     */
    @JvmStatic
    fun findTrackSlot(trackType: Int, inPointMs: Long, durationMs: Long): Pair<Int, Int> {
        val project = StreamingProjectManager.currentProject ?: return Pair(0, 1)
        val spans = spans(project, trackType)
        val tracksInUse = spans.maxOfOrNull { it.track } ?: 0
        if (tracksInUse <= 0) {
            return Pair(0, 1)
        }
        val outPointMs = inPointMs + durationMs
        for (track in 1..tracksInUse) {
            val taken = spans.any { it.track == track && it.inMs < outPointMs && it.outMs > inPointMs }
            if (!taken) {
                return Pair(tracksInUse, track)
            }
        }
        return Pair(tracksInUse, 0)
    }

    @JvmStatic
    fun findFreeTrack(trackType: Int, inPointMs: Long, durationMs: Long): Pair<Int, Int> =
        findTrackSlot(trackType, inPointMs, durationMs)

    /** The highest track in use on that track type (0 when it holds nothing). */
    @JvmStatic
    fun getTrackCount(trackType: Int): Int {
        val project = StreamingProjectManager.currentProject ?: return 0
        return spans(project, trackType).maxOfOrNull { it.track } ?: 0
    }

    @JvmStatic
    fun trackCount(trackType: Int): Int = getTrackCount(trackType)

    @JvmStatic
    fun topTrack(trackType: Int): Int = getTrackCount(trackType)

    /** Whether a clip from positionMs lasting durationMs fits: a track in use is free, or one more track may open. */
    @JvmStatic
    fun canPlaceClip(trackType: Int, positionMs: Long, durationMs: Long): Boolean {
        if (StreamingProjectManager.currentProject == null) return false
        val slot = findTrackSlot(trackType, positionMs, durationMs)
        return slot.second > 0 || slot.first < maxTracks(trackType)
    }

    @JvmStatic
    fun hasFreeTrack(trackType: Int, positionMs: Long, durationMs: Long): Boolean =
        canPlaceClip(trackType, positionMs, durationMs)

    /** The free track for the clip, 0 when a new track must open, -1 when there is no project or no room. */
    @JvmStatic
    fun findAvailableTrack(startMs: Long, trackType: Int, durationMs: Long): Int {
        if (StreamingProjectManager.currentProject == null) return -1
        val slot = findTrackSlot(trackType, startMs, durationMs)
        return when {
            slot.second > 0 -> slot.second
            slot.first < maxTracks(trackType) -> 0
            else -> -1
        }
    }

    /** The 0-based audio track a clip from startMs lasting durationMs goes on (a new one below the rest if needed), -1 when full. */
    @JvmStatic
    fun findFreeAudioTrack(startMs: Long, durationMs: Long): Int {
        if (StreamingProjectManager.currentProject == null) return -1
        val slot = findTrackSlot(3, startMs, durationMs)
        return when {
            slot.second > 0 -> slot.second - 1
            slot.first < maxTracks(3) -> slot.first
            else -> -1
        }
    }

    // ---- audio ----

    /** The clip's own length: its placed length, else its trimmed length, else its file's length. */
    private fun lengthOf(info: MediaInfo): Long = when {
        info.outPointMs > info.inPointMs -> info.outPointMs - info.inPointMs
        info.trimOutMs > info.trimInMs -> info.trimOutMs - info.trimInMs
        info.durationMs > 0 -> info.durationMs
        else -> DEFAULT_IMAGE_DURATION_MS
    }

    private fun record(type: UndoType, payload: Any? = null) {
        SnapshotManager.saveCurrentSnapshot(UndoRecord(type, payload))
    }

    private fun placeAudio(startMs: Long, mediaInfo: MediaInfo, type: UndoType, from: String?, payload: Any?): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val length = lengthOf(mediaInfo)
        val track = findFreeAudioTrack(startMs, length)
        if (track < 0) {
            Log.w(TAG, "no free audio track at $startMs for $length ms ($from)")
            return -1
        }
        mediaInfo.placeClippedSourceOnTimeline(startMs, length)
        mediaInfo.audioTrackIndex = track
        val clips = project.audioClips
        val index = clips.indexOfFirst { it.inPointMs > startMs }.let { if (it < 0) clips.size else it }
        clips.add(index, mediaInfo)
        project.rebuildAudioTracks(false)
        record(type, payload)
        return clips.indexOf(mediaInfo)
    }

    /**
     * Puts an audio clip at startMs on the first audio track free for its length. from says where
     * it came from ("extract_audio" records audio taken out of a video clip); payload goes with the
     * undo record. Returns its index in the project's audio clips, or -1 when no track has room.
     */
    @JvmStatic
    fun insertAudioClip(context: Context?, startMs: Long, mediaInfo: MediaInfo, from: String?, payload: Any?): Int =
        placeAudio(startMs, mediaInfo, if (from == "extract_audio") UndoType.VideoExtractAudio else UndoType.AudioAdd, from, payload)

    /** As [insertAudioClip], for audio taken out of a picture-in-picture clip ("extract_audio"). */
    @JvmStatic
    fun addAudioClip(context: Context?, startMs: Long, mediaInfo: MediaInfo, from: String?, payload: Any?): Int =
        placeAudio(startMs, mediaInfo, if (from == "extract_audio") UndoType.PIPExtractAudio else UndoType.AudioAdd, from, payload)

    /**
     * Puts mediaInfo where audioClip was: same start and track, its own length but not past the next
     * clip on that track. Returns its index, or -1 when audioClip is not in the project.
     */
    @JvmStatic
    fun replaceAudioClip(activity: Context?, mediaInfo: MediaInfo, audioClip: MediaInfo, from: String?): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val clips = project.audioClips
        val index = clips.indexOf(audioClip)
        if (index < 0) return -1
        val length = lengthOf(mediaInfo)
        val start = audioClip.inPointMs
        val nextStart = clips.filter { it !== audioClip && it.audioTrackIndex == audioClip.audioTrackIndex && it.inPointMs >= start }
            .minOfOrNull { it.inPointMs } ?: Long.MAX_VALUE
        mediaInfo.inPointMs = start
        mediaInfo.outPointMs = minOf(start + length, nextStart)
        mediaInfo.audioTrackIndex = audioClip.audioTrackIndex
        clips[index] = mediaInfo
        project.rebuildAudioTracks(false)
        Log.i(TAG, "audio replaced ($from)")
        record(UndoType.AudioReplaced)
        return index
    }

    // ---- picture in picture and stickers ----

    private fun placePip(startMs: Long, mediaInfo: MediaInfo, type: UndoType?): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val length = lengthOf(mediaInfo)
        val slot = findTrackSlot(4, startMs, length)
        val track = when {
            slot.second > 0 -> slot.second
            slot.first < maxTracks(4) -> 0
            else -> return -1
        }
        mediaInfo.inPointMs = startMs
        mediaInfo.outPointMs = startMs + length
        if (track == 0) {
            // A new top track: every clip moves one track down and the new one takes track 1.
            project.pipClips.forEach { it.pipUITrack = it.pipUITrack + 1 }
            mediaInfo.pipUITrack = 1
        } else {
            mediaInfo.pipUITrack = track
        }
        project.addPipClip(mediaInfo)
        MediaEditProject.notifyPipTrackChanged(project)
        if (type != null) record(type)
        return project.pipClips.indexOf(mediaInfo)
    }

    /** Adds a picture-in-picture clip at startMs on a free track (a new top one if needed); -1 when all are taken. */
    @JvmStatic
    fun addPipClip(startMs: Long, mediaInfo: MediaInfo, fromMainTrack: Boolean): Int =
        placePip(startMs, mediaInfo, if (fromMainTrack) UndoType.MoveVideo2PIPTrack else UndoType.PIPAdd)

    /** Adds the album panel's trial pick like addPipClip, with no undo step (the panel's Confirm saves one). */
    @JvmStatic
    fun addTrialPipClip(startMs: Long, mediaInfo: MediaInfo): Int = placePip(startMs, mediaInfo, null)

    @JvmStatic
    fun insertPipClip(startMs: Long, mediaInfo: MediaInfo, fromMainTrack: Boolean): Int = addPipClip(startMs, mediaInfo, fromMainTrack)

    /** Adds a sticker (an image or gif clip from the sticker board) from startMs. */
    @JvmStatic
    fun insertSticker(startMs: Long, sticker: MediaInfo, fromMainTrack: Boolean): Int =
        placePip(startMs, sticker, if (fromMainTrack) UndoType.MoveVideo2PIPTrack else UndoType.StickerAdd)

    /** Replaces the picture-in-picture clip at index by mediaInfo (it keeps the old clip's place). */
    @JvmStatic
    fun replacePipClipAt(index: Int, mediaInfo: MediaInfo): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        project.replacePipClip(index, mediaInfo) ?: return -1
        MediaEditProject.notifyPipTrackChanged(project)
        record(UndoType.PIPReplaced)
        return index
    }

    @JvmStatic
    fun replacePipClip(mediaInfo: MediaInfo, oldClip: MediaInfo): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val index = project.pipClips.indexOf(oldClip)
        if (index < 0) return -1
        return replacePipClipAt(index, mediaInfo)
    }

    /** Puts sticker in place of the sticker at index (the caller records the undo step). */
    @JvmStatic
    fun replacePipClip(index: Int, sticker: MediaInfo): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        project.replacePipClip(index, sticker) ?: return -1
        MediaEditProject.notifyPipTrackChanged(project)
        return index
    }

    // ---- main track ----

    /** Replaces the main-track clip oldClip by mediaInfo (same place and length). */
    @JvmStatic
    fun replaceVideoClip(mediaInfo: MediaInfo, oldClip: MediaInfo): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val index = project.mediaInfos.indexOf(oldClip)
        if (index < 0) return -1
        project.replaceVideoClip(index, mediaInfo) ?: return -1
        record(UndoType.VideoReplaced)
        return index
    }

    /**
     * Inserts the clips beside the clip under the playhead, after it when the playhead is nearer its
     * out point, else before it, as a clip moved from the overlay track goes in (at the end when
     * there is none; a freeze's still thus lands between the halves of its split); returns the
     * first one's index. The undo step is the main track's, as it takes the clips' views in
     * (VideoAdd for the picker's clips, VideoFreeze for a freeze's still).
     */
    @JvmStatic
    fun insertVideoClips(context: Context, list: List<MediaInfo>): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        if (list.isEmpty()) return -1
        val current = project.findCurrentClipIndex(context)
        val index = if (current != null) {
            val clip = project.mediaInfos[current]
            val positionMs = project.getTimelinePositionMs()
            val after = Math.abs(positionMs - clip.inPointMs) > Math.abs(clip.outPointMs - positionMs)
            project.insertClips(context, current, list, after, true)
        } else {
            project.insertClips(context, project.mediaInfos.size, list, false, true)
        }
        return index
    }

    /**
     * Puts the chosen media into the current project's clip slots in order (a template being filled
     * in): media i takes the place and length of main-track clip i, then of the picture-in-picture
     * clips after those.
     */
    @JvmStatic
    fun reorderClips(list: List<*>) {
        val project = StreamingProjectManager.currentProject ?: return
        val media = list.filterIsInstance<MediaInfo>()
        val mainCount = project.mediaInfos.size
        media.forEachIndexed { i, info ->
            if (i < mainCount) {
                project.replaceVideoClip(i, info)
            } else if (i - mainCount < project.pipClips.size) {
                project.replacePipClip(i - mainCount, info)
            }
        }
        if (media.size > mainCount) {
            MediaEditProject.notifyPipTrackChanged(project)
        }
    }

    /** Replaces a track effect by another on the same track and time; returns its index or -1. */
    @JvmStatic
    fun replaceVideoFx(oldInfo: VideoFxInfo, newInfo: VideoFxInfo): Int {
        val project = StreamingProjectManager.currentProject ?: return -1
        val list = project.filterInfos
        val index = list.indexOf(oldInfo)
        if (index < 0) return -1
        newInfo.uiTrack = oldInfo.uiTrack
        newInfo.uiInPointMs = oldInfo.uiInPointMs
        newInfo.uiOutPointMs = oldInfo.uiOutPointMs
        newInfo.inPointUs = oldInfo.inPointUs
        newInfo.outPointUs = oldInfo.outPointUs
        list[index] = newInfo
        project.rebuildVideoFx(true)
        return index
    }

    // ---- projects ----

    /**
     * Writes the project's state into snapshot (a history entry or a draft): size and ratio, cover,
     * duration and copies of its clips, captions, stickers and effects. record and previous are the
     * undo step being saved and the entry before it; every list is copied whole.
     */
    @JvmStatic
    fun restoreProjectState(project: MediaEditProject, snapshot: HistoryProject, record: UndoRecord?, previous: ProjectSnapshot?) {
        // A draft is saved under its project's id (the draft store finds its list entry by it).
        snapshot.projectPath = project.label ?: ""
        snapshot.widthPart = project.pixelX
        snapshot.heightPart = project.baseSize
        snapshot.originalW = project.aspectRatio
        snapshot.originalH = project.pixelHeight
        snapshot.ratioInfo = project.ratioInfo?.let { RatioInfo(it) }
        snapshot.projectCreateVersion = project.mediaType
        snapshot.coverInfo = project.coverInfo?.copy()
        snapshot.durationMs = project.getDurationMs()
        snapshot.videoClipInfoList = ViewExtensions.copyList(project.mediaInfos.filter { !it.placeholder })
        snapshot.audioClipInfoList = ViewExtensions.copyList(project.audioClips)
        snapshot.pipClipInfoList = ViewExtensions.copyList(project.pipClips)
        snapshot.videoFxInfoList = ViewExtensions.copyList(project.filterInfos)
        snapshot.captionInfoList = ArrayList(project.captionList.filterIsInstance<CaptionInfo>().map { it.copy() })
        snapshot.compoundCaptionInfoList = ArrayList(project.captionList.filterIsInstance<CompoundCaptionInfo>().map { it.copy() })
        snapshot.stickerInfoList = ArrayList(project.captionClips.filterIsInstance<StickerInfo>().map { it.copy() })
    }

    /** A new project holding the pictures (main track) and audio, made the current project. */
    fun createProject(context: Context, visuals: List<MediaInfo>, audios: List<MediaInfo>): MediaEditProject {
        val first = visuals.firstOrNull()
        val width = first?.resolution?.first?.takeIf { it > 0 }?.toFloat() ?: 1080f
        val height = first?.resolution?.second?.takeIf { it > 0 }?.toFloat() ?: 1920f
        val ratio = RatioInfo(width, height, width, height, isOriginal = true)
        val project = MediaEditProject(width, height, width, height, ratio)
        project.activate()
        project.rebuildTimeline(context, visuals)
        if (audios.isNotEmpty()) {
            var start = 0L
            audios.forEach {
                val length = lengthOf(it)
                it.inPointMs = start
                it.outPointMs = start + length
                it.audioTrackIndex = 0
                start += length
            }
            project.setAudioClips(audios)
            project.rebuildAudioTracks(true)
        }
        StreamingProjectManager.currentProject = project
        // A new project is a draft from the start (leaving the editor says it has been saved).
        DraftRepositoryFacade.currentRepository().addProject2(project)
        return project
    }

    /**
     * Starts editing a new project made of the list (and any audio picked before it): the project
     * becomes the current one and the editor opens on it.
     */
    @JvmStatic
    fun startEdit(activity: Context, list: List<MediaInfo>) {
        val visuals = list.filter { !it.isAudio }
        val audios = list.filter { it.isAudio } + pendingAudio
        pendingAudio.clear()
        // The overlay entry (home_action pip) keeps the first pick as the background and lays the
        // others over it from the start; the editor then selects the first overlay.
        val overlays = if ((activity as? android.app.Activity)?.intent?.getStringExtra("home_action") == "pip") visuals.drop(1) else emptyList()
        createProject(activity, visuals.take(visuals.size - overlays.size), audios)
        overlays.forEach { addTrialPipClip(0L, it) }
        val intent = Intent(activity, EditActivity::class.java)
            .putExtra("project_type", ProjectKind.NewProject)
        if (activity is android.app.Activity) {
            activity.intent?.getStringExtra("home_action")?.let { intent.putExtra("home_action", it) }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    @JvmStatic
    fun startProjectWithMedia(activity: Context, list: List<MediaInfo>) = startEdit(activity, list)

    /**
     * Starts a new project from the list. Audio alone (music picked first) is kept for the project
     * and the media selection opens to pick its pictures; their choice starts the project
     * (navi_to_choose_ratio leads to startProjectWithMedia).
     */
    @JvmStatic
    fun startNewEditProject(activity: Context, list: List<MediaInfo>) {
        if (list.any { !it.isAudio }) {
            startEdit(activity, list)
            return
        }
        pendingAudio.clear()
        pendingAudio.addAll(list)
        val intent = Intent(activity, MaterialSelectActivity::class.java)
            .putExtra("from", "create_project")
            .putExtra("project_type", "new_proj")
            .putExtra("navi_to_choose_ratio", true)
        if (activity !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
