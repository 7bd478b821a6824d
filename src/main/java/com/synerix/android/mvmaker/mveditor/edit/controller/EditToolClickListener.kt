/*
 * Handles taps on two edit tools chosen by mode. Mode 0 flips the mute state of every video clip
 * in the current project, refreshes the changed clips, logs events, records an undo snapshot and
 * shows a message. Any other mode pauses playback and opens the cover dialog, reporting whether
 * the tap came from home or from the edit page.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import android.widget.Toast
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.vidma.editor.R
import history.UndoRecord
import app.editor.persist.ClipStore

class EditToolClickListener(private val editor: ClipEditController, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val context = editor.activity
                // A missing project, a null clip list and a list of only placeholder clips all end
                // in the same "no valid media clip" toast.
                val project = StreamingProjectManager.currentProject ?: run {
                    Toast.makeText(context, R.string.vidma_no_valid_media_clip, Toast.LENGTH_SHORT).show()
                    return
                }
                val mediaInfoList = project.mediaInfos
                if (mediaInfoList == null) {
                    Toast.makeText(context, R.string.vidma_no_valid_media_clip, Toast.LENGTH_SHORT).show()
                    return
                }
                val nonPlaceholderClips = mediaInfoList.filter { !it.placeholder }
                if (nonPlaceholderClips.size > 0) {
                    StreamingContextController.pauseTimeline()
                    val project2 = StreamingProjectManager.currentProject ?: return
                    // The cover icon's selected state stands for the current all-muted state. Only
                    // clips whose mute flag equals it are flipped, so clips already in the target
                    // state are left alone.
                    val isCurrentlyMuted = editor.timelineBinding.coverIcon.isSelected
                    // The index counts through the full clip list, placeholders included, so
                    // refreshClip gets each clip's real position.
                    var i = 0
                    for (clip in project2.mediaInfos) {
                        val i2 = i + 1
                        if (clip.volumeInfo.isMuted() == isCurrentlyMuted) {
                            clip.volumeInfo.updateMute(!isCurrentlyMuted)
                            project2.refreshClip(i)
                        }
                        i = i2
                    }
                    editor.updateMuteButton(true)
                    com.google.common.base.m_2.l0("ve_3_10_video_mute_tap", EventNames.MUTE_TAP_PARAMS)
                    com.google.common.base.m_2.l0("ve_3_4_video_volume_change", EventNames.VOLUME_CHANGE_PARAMS)
                    ClipStore.recordTimelineClear()
                    // The undo type follows the state before the toggle: muted at the start gives
                    // VideoUnMuted.
                    val undoType = if (isCurrentlyMuted) UndoType.VideoUnMuted else UndoType.VideoMuted
                    SnapshotManager.saveCurrentSnapshot(UndoRecord(undoType, null, 6))
                    val label = if (isCurrentlyMuted) {
                        context.getString(R.string.vidma_unmute_all_videos)
                    } else {
                        context.getString(R.string.vidma_mute_all_videos)
                    }
                    app.shared.j_2.C(context, label)
                    return
                }
                Toast.makeText(context, R.string.vidma_no_valid_media_clip, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val source: String
                // A "home" tag is used once and then cleared, so the next tap reports
                // edit_editpage.
                if (view.tag == "home") {
                    view.tag = ""
                    source = "home"
                } else {
                    source = "edit_editpage"
                }
                StreamingContextController.pauseTimeline()
                (editor.coverControllerLazy.value as CoverBottomDialogController).showCoverDialog(source, false)
            }
        }
    }
}
