/*
 * Rebuilds the timeline's track views from the current project in a fixed sequence: captions,
 * picture-in-picture clips, video effects, then audio. Each section reads
 * StreamingProjectManager.currentProject again and is skipped when it is null. Where captions,
 * effects or audio clips exist, the project timeline is first made to cover their largest out
 * point. After the tracks are rebuilt, the code unlocks seeking, updates the empty-clip state and
 * scroll range, and notifies every registered clip callback. It then saves a StartProject undo
 * snapshot, refreshes beats and runs the pending restoreTrackTask once.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.controller.ControllerAction
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import history.UndoRecord

class RestoreTracksAction(private val trackView: TrackView) : () -> Unit {
    override fun invoke() {
        // The restore component supplies the binding whose track containers are cleared and
        // refilled below.
        val event = TrackView.restoreComponentOf(trackView)
        val binding = event.binding
        val trackViewTimeLineView = binding.timeLineView
        
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            val captionList = project.captionList
            // maxOf throws on an empty list, so the duration check runs only when captions exist.
            if (captionList.isNotEmpty()) {
                val maxOutPoint = captionList.maxOf { it.outPointMs }
                project.ensureTimelineDuration(maxOutPoint, "restore_caption_clips")
            }
            
            project.clearCaptions()
            val captionContainer = binding.captionTrackContainer
            captionContainer.removeAllViews()
            
            val pixelsPerMs = trackViewTimeLineView.timelinePixelsPerMs
            for (caption in captionList) {
                // Only captions on track 5 or lower are placed back in the container; a caption on
                // track 6, for example, is left out.
                if (caption.track <= 5) {
                    captionContainer.addCaptionFromFx(caption, pixelsPerMs)
                }
            }
            // Layout runs once, after every caption has been added.
            captionContainer.layoutInactiveTracks()
        }
        
        val project2 = StreamingProjectManager.currentProject
        if (project2 != null) {
            val pipClips = project2.pipClips
            // The project is notified of the PIP change before the PIP container is emptied and
            // refilled.
            MediaEditProject.notifyPipTrackChanged(project2)
            val pipContainer = binding.pipTrackContainer
            pipContainer.removeAllViews()
            
            val pixelsPerMs = trackViewTimeLineView.timelinePixelsPerMs
            for (clip in pipClips) {
                // Each clip is placed using the timeline's current pixels-per-ms, so positions
                // match the present zoom.
                pipContainer.addClipToTimeline(clip, pixelsPerMs)
            }
            pipContainer.relayoutTracks()
        }
        
        val project3 = StreamingProjectManager.currentProject
        if (project3 != null) {
            val filterInfos = project3.filterInfos
            if (filterInfos.isNotEmpty()) {
                // Effects use their UI out point, not a plain out point, when the needed timeline
                // duration is computed.
                val maxOutPoint = filterInfos.maxOf { it.uiOutPointMs }
                project3.ensureTimelineDuration(maxOutPoint, "restore_vfx_clips")
            }
            project3.rebuildVideoFx(false)
            val videoFxTrack = binding.videoFxIndicateContainer
            val pixelsPerMs = trackViewTimeLineView.timelinePixelsPerMs
            // The indicators are laid out after rebuildVideoFx, at the current timeline scale.
            videoFxTrack.layoutIndicators(pixelsPerMs)
        }
        
        val project4 = StreamingProjectManager.currentProject
        if (project4 != null) {
            val audioClips = project4.audioClips
            if (audioClips.isNotEmpty()) {
                val maxOutPoint = audioClips.maxOf { it.outPointMs }
                project4.ensureTimelineDuration(maxOutPoint, "restore_audio_clips")
            }
            
            val audioContainer = binding.audioTrackContainer
            audioContainer.removeAllViews()
            // The audio views are removed before rebuildAudioTracks(true), and the clips are added
            // back only after it returns.
            project4.rebuildAudioTracks(true)
            
            val pixelsPerMs = trackViewTimeLineView.timelinePixelsPerMs
            for (clip in audioClips) {
                val mediaFrame = MediaFrame(clip)
                // layerCount is audioTrackIndex plus one, so a clip with track index 0 gets layer
                // 1.
                mediaFrame.layerCount = clip.audioTrackIndex + 1
                audioContainer.addClip(mediaFrame, pixelsPerMs)
            }
            audioContainer.updateTrackLayout()
        }
        
        // Seeking is unlocked only after all four track groups are rebuilt.
        StreamingContextController.isSeekLocked = false
        
        val editProjectActivity = TrackView.editProjectOf(trackView)
        editProjectActivity?.updateEmptyVideoClip("finish_restore")
        
        trackView.updateScrollRange(8, false)
        
        // The callbacks are copied to an array first, so a callback that changes
        // mutableClipCallbacks while being notified does not disturb this loop. Every entry must
        // be a ControllerAction, or the cast throws.
        val callbacks = trackView.mutableClipCallbacks.toTypedArray()
        for (callback in callbacks) {
            (callback as ControllerAction).onTracksRestored()
        }
        
        val snapshots = SnapshotManager.snapshots
        val type = UndoType.StartProject
        // The rebuilt state is recorded as a StartProject undo record.
        SnapshotManager.saveCurrentSnapshot(UndoRecord(type = type))
        
        trackView.refreshBeats()
        
        // The pending task runs at most once. It is cleared right after it runs, so a new task
        // that it sets on the track view is dropped as well.
        trackView.restoreTrackTask?.invoke()
        trackView.restoreTrackTask = null
        
        return
    }
}
