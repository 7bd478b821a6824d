package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import history.UndoRecord

/**
 * Removes a picture-in-picture clip from the current project and redraws the pip track; with
 * recordUndo the removal is recorded as a PIP delete.
 */
fun PipEffectViewController.removeClip(clip: MediaInfo, recordUndo: Boolean) {
    val project = StreamingProjectManager.currentProject ?: return
    project.removePipClip(clip)
    project.markEdited("delete_pip")
    trackContainer.updatePipTrackClip(false)
    if (recordUndo) {
        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPDeleted))
    }
}

/**
 * Removes a clip from the current project: a pip clip from the pip list, any other from the main
 * track (then the empty-track placeholder is updated).
 */
fun LiveWindowViewController.removeClip(clip: MediaInfo, recordUndo: Boolean) {
    val project = StreamingProjectManager.currentProject ?: return
    if (project.pipClips.contains(clip)) {
        project.removePipClip(clip)
        project.markEdited("delete_pip")
        trackContainer.updatePipTrackClip(false)
        if (recordUndo) {
            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPDeleted))
        }
    } else {
        project.deleteVideoClip(editActivity, clip)
        project.updateEmptyVideoClip("remove_video_clip")
        editActivity.refreshProjectState()
        if (recordUndo) {
            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.VideoDeleted))
        }
    }
}

/** Lays out both halves of a split (or frozen) pip clip at the given scale. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.updateSplitClips(
    fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo, pixelsPerMs: Float
) = splitSelectedClip(fstMediaInfo, secMediaInfo, pixelsPerMs)

fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.updateSplitPair(
    fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo, pixelsPerMs: Float
) = splitSelectedClip(fstMediaInfo, secMediaInfo, pixelsPerMs)

/** The bottom menu has its items: their enabled/selected states are refreshed. */
fun EditViewControllerManager2.onMenuLoaded() = EditViewControllerManager2.refreshMenuItems(this)

/** The flow the edit controllers collect from a view model's shared flow: the shared flow itself. */
val <T> kotlinx.coroutines.flow.SharedFlow<T>.flow: kotlinx.coroutines.flow.SharedFlow<T> get() = this

/** Opens the sticker panel in the given mode (the edit menu's name for updateStickerMode). */
fun PipEffectViewController.showStickerPanel(mode: com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode) =
    updateStickerMode(mode)

/** The edit activity and screen binding under the names the matting helpers read. */
val ClipEditController.activity5: com.synerix.android.mvmaker.mveditor.edit.EditActivity get() = editActivity
val ClipEditController.binding4: app.databinding.VideoEditBinding get() = editBinding

/** Brings the playhead into the clip (its in point when outside, or when forced) before a tool works on it. */
fun ClipEditController.reloadMedia(mediaInfo: MediaInfo, force: Boolean) = seekToClip(mediaInfo, force)

/** Sends the named analytics event with this logger filling its bundle. */
fun EditEventLogger.logEvent(event: String) = com.google.common.base.m_2.l0(event, this)

/**
 * The track view's selectClip in its Java default-argument form: bit 4 of defaults leaves
 * isManualClick at true, bit 8 leaves forceSeek at false.
 */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.Companion.selectClipAt(
    trackView: com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView,
    position: Int, fromUser: Boolean, isManualClick: Boolean, forceSeek: Boolean, defaults: Int
) = trackView.selectClip(
    position, fromUser,
    if (defaults and 4 != 0) true else isManualClick,
    if (defaults and 8 != 0) false else forceSeek
)

/** A clip went in at index 0 (a freeze frame before the first clip): the current clip changed, so the selection is refreshed. */
fun ClipEditController.onIndexZero() = refreshSelectedMedia()

/** The pip freeze's "clip too short" toast. */
typealias ShowClipTooShortToast = ClipTooShortToast

/** Property forms of the controllers' getters, as the menu-state pass reads them. */
val ClipEditController.keyframeController: app.analytics.KeyframeController get() = getKeyframeController()
val com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.currVideoClipView: android.view.View?
    get() = getCurrVideoClipView()
val BaseCaptionController.edgeThreshold: Int get() = edgeThreshold()
