/*
 * Extracts audio from the given video clips. Each clip is deep-copied into an audio clip with a
 * fresh UUID, and these copies are set as the project's audio clips. The tracks are rebuilt, the
 * draft is updated, and an undo snapshot records which source UUID produced which copy. The audio
 * track view is then resynced with the timeline scale, and a runnable is posted for the first
 * audio clip. Finally the CTA music label is hidden and the first VideoEffectController updates
 * its mute button.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import clipdata.UuidPairs
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.AddNewEventSetter
import com.synerix.android.mvmaker.mveditor.edit.AudioListSyncCoroutine
import com.synerix.android.mvmaker.mveditor.edit.VipTypeEvent
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.google.common.base.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.editor.persist.MediaStoreTask
import history.UndoRecord
import java.util.UUID

class ExtractVideoAudioAction(
    private val manager: EditViewControllerManager2,
    private val videoClips: ArrayList<MediaInfo>,
    private val project: MediaEditProject,
) : () -> Unit {

    override fun invoke() {
        val owner = manager.activity6
        // Lifecycle.State is ordered, so any state below RESUMED skips the whole action, including
        // the view updates further down.
        if (owner.lifecycle.currentState < Lifecycle.State.RESUMED) {
            return Unit
        }
        val videoClipList = videoClips
        val currentProject = StreamingProjectManager.currentProject
        // With no current project nothing is extracted, but the track view, CTA and mute-button
        // updates below still run.
        if (currentProject != null) {
            // 抽取音频
            val newAudioClips = mutableListOf<MediaInfo>()
            // Source and target UUIDs are appended at matching indexes, so entry i of each list
            // pairs a video clip with its copy.
            val extractRecord = UuidPairs()
            for (videoClip in videoClipList) {
                // The copy is taken before any edits, so the source clip keeps its own uuid, type
                // and name.
                val cloneInfo = videoClip.deepCopy()
                val uuid = UUID.randomUUID().toString()
                cloneInfo.uuid = uuid
                cloneInfo.mediaType = 2
                cloneInfo.audioInfo.sourceCategory = 6
                cloneInfo.audioInfo.setVipResource(AppSettings.vipFlag(true))
                cloneInfo.volumeInfo.apply {
                    // The copy's volume flag is set false here, while the source clip's flag is
                    // set true later in the loop.
                    setVolumeEnabled(false)
                }
                // Only the text after the last dot is removed: "clip.final.mp4" becomes
                // "clip.final", and ".mp4" becomes an empty name. Names that are empty or have no
                // dot stay as they are.
                if (!TextUtils.isEmpty(cloneInfo.name) && cloneInfo.name.contains(".")) {
                    // strip the file extension
                    val indexOf = cloneInfo.name.lastIndexOf(".")
                    val name = cloneInfo.name.substring(0, indexOf)
                    cloneInfo.name = name
                }
                // Every extracted copy is placed on audio track 0.
                cloneInfo.audioTrackIndex = 0

                extractRecord.sourceUuids.add(videoClip.uuid)
                extractRecord.targetUuids.add(cloneInfo.uuid)
                newAudioClips.add(cloneInfo)
                app.shared.j_2.v(cloneInfo, false)
                videoClip.volumeInfo.apply { setVolumeEnabled(true) }
                // indexOf relies on MediaInfo equality. A clip missing from the project's list
                // yields -1, and that value is passed to refreshClip unchanged.
                val indexOf = currentProject.mediaInfos.indexOf(videoClip)
                currentProject.refreshClip(indexOf)
            }

            m_2.j0("ve_3_16_video_extract")
            m_2.l0("ve_2_3_musictrack_add", AddNewEventSetter.EXTRACT)
            m_2.l0("ve_2_1_clips_add", VipTypeEvent("extract"))
            m_2.j0("ve_4_3_music_extract_add")
            // Only the copies built in this call are passed to setAudioClips, and the tracks are
            // rebuilt once after all of them are added.
            currentProject.setAudioClips(newAudioClips)
            currentProject.rebuildAudioTracks(true)

            // The current project is read again after the rebuild. A temporary project is not
            // written to drafts.
            val curProject = StreamingProjectManager.currentProject
            if (curProject != null && !curProject.isTemporary()) {
                val draftRepository = DraftRepositoryFacade.instance
                // An enabled draft repository gets a MediaStoreTask built with argument 1
                // alongside the update. Otherwise the task argument is null.
                if (draftRepository.isEnabled()) {
                    draftRepository.updateCurrentProject(curProject, MediaStoreTask(curProject, 1))
                } else {
                    draftRepository.updateCurrentProject(curProject, null)
                }
            }

            // The snapshot is saved after the audio clips are set and the draft is updated, so it
            // captures the extracted state together with the UUID pairs.
            SnapshotManager.saveCurrentSnapshot(
                UndoRecord(UndoType.VideoExtractAudio, extractRecord)
            )

            // GlobalScope is not cancelled with the activity, so this IO-dispatcher work can
            // outlive the screen.
            GlobalScope.launch(Dispatchers.IO) { AudioListSyncCoroutine(newAudioClips) }
        }
        // The first audio clip comes from the constructor's project rather than from
        // currentProject. It is null when that list is empty, in which case the container is only
        // resynced.
        val audioClip = project.audioClips.getOrNull(0)
        manager.timelineBinding.audioTrackContainer.let { audioContainer ->
            audioContainer.syncWithProject(manager.timeLineView.timelinePixelsPerMs)
            if (audioClip == null) {
                return@let
            }
            // post queues AudioTrackRunnable on the container's message queue, so it runs after
            // this method returns.
            audioContainer.post(
                AudioTrackRunnable(audioContainer, audioClip, 0)
            )
        }
        manager.ctaBinding.apply { tvCTAMusic.visibility = View.GONE }

        // Only the first VideoEffectController among the handlers gets updateMuteButton(true). The
        // loop stops there, and nothing happens if the list has no such controller.
        val iterator = manager.handlers.iterator()
        while (iterator.hasNext()) {
            val handler = iterator.next()
            if (handler is VideoEffectController) {
                handler.updateMuteButton(true)
                break
            }
        }
        return Unit
    }
}
