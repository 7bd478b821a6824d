/*
 * Takes the two halves of a split audio clip and rebuilds the timeline views for them. The
 * selected view keeps the first half and is narrowed, and a new view is added for the second half.
 * Widths and offsets are durations multiplied by the track's pixels-per-millisecond scale. The
 * change is then recorded and an undo snapshot is saved.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.ViewGroup
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.vidma.editor.R
import history.UndoRecord
import kotlin.math.round
import app.editor.persist.ClipStore

class AudioSplitHandler(private val `$controller`: AudioEditController) : Function2<MediaInfo, MediaInfo, Unit> {
    override fun invoke(fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo) {
        // Despite its name, this value is the timeline scale in pixels per millisecond, and every
        // width and offset below uses it.
        val trackEntry = `$controller`.trackView.timelinePixelsPerMs
        val timelineTrack = `$controller`.audioTrackContainer
        val audioPlayer = timelineTrack.getCurSelectedView()
        // Without a selected view or a MediaFrame tag, no views are touched, but the change is
        // still recorded and the snapshot saved.
        if (audioPlayer != null) {
            val clipData = audioPlayer.getTag(R.id.tag_media)
            if (clipData is MediaFrame) {
                clipData.mediaInfo = fstMediaInfo
                audioPlayer.setTag(R.id.tag_media, clipData)
                val layoutParams = audioPlayer.getLayoutParams() as ViewGroup.LayoutParams
                // The new view is placed at the second half's in point. For example, 4000 ms at
                // 0.05 px/ms puts it 200 px from the start.
                val splitPointXOffset = round(secMediaInfo.inPointMs * trackEntry).toInt()
                // The original view shrinks to the first half's visible length: 2000 ms at 0.05
                // px/ms gives 100 px.
                layoutParams.width = round(fstMediaInfo.visibleDurationMs * trackEntry).toInt()
                audioPlayer.setLayoutParams(layoutParams)
                // The new frame copies the layer count from the original, so both halves stay on
                // the same layer.
                val newAudioView = timelineTrack.addAudioView(splitPointXOffset, MediaFrame(secMediaInfo).apply {
                    layerCount = clipData.layerCount
                }, trackEntry)
                // Keyframes are rebound on both views because each half now has its own keyframe
                // list.
                timelineTrack.bindKeyframes(audioPlayer, fstMediaInfo.keyframeList, trackEntry)
                timelineTrack.bindKeyframes(newAudioView, secMediaInfo.keyframeList, trackEntry)
                audioPlayer.post(androidx.core.view.ClipViewClickAction(audioPlayer, 1))
            }
        }
        ClipStore.recordClipListChange(listOf(fstMediaInfo, secMediaInfo))
        // The snapshot is saved after the clip store has recorded both halves.
        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.AudioSplit, null, 6))
    }
}
