/*
 * Runs the missing-clip lookup on the IO dispatcher, then rewrites each hit in every undo step and
 * in the live editor, and reports the count only when the screen is resumed. Snapshot clips are
 * changed in place. The editor gets a deep copy through replaceVideoClip, so both passes must set
 * the same fields to keep undo and the project in agreement.
 */
package com.synerix.android.mvmaker.mveditor.edit

import androidx.lifecycle.Lifecycle
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import kotlinx.coroutines.withContext

// Replaces clips whose source file is missing by a placeholder picture,
// in the undo snapshots as well as in the current project.
suspend fun MissingMediaReplaceCoroutine(activity: EditActivity) {
    // A null result means the lookup threw; like an empty list, it ends the call with no change
    // and no tip.
    val missingClips = withContext(kotlinx.coroutines.Dispatchers.IO) { ActivityLoadCoroutine(activity) } ?: return
    if (missingClips.isEmpty()) return
    missingClips.forEach {
        // A step with no clip list is skipped. A snapshot clip matches only when both uuid and
        // valid file path agree, so the same uuid pointing at another file is left alone.
        SnapshotManager.snapshots.forEach { step ->
            val clips = step.snapshot.videoClipInfoList ?: return@forEach
            clips.forEach { info ->
                if (it.uuid == info.uuid && info.validFilePath == it.validFilePath) {
                    info.apply {
                        localPath = "assets:/missing_video.jpg"
                        mediaType = 1
                        // The trim range covers the full duration, so a 5,000 ms clip shows the
                        // picture from 0 to 5,000 ms.
                        val duration = durationMs
                        trimInMs = 0L
                        trimOutMs = duration
                        backgroundInfo = BackgroundInfo()
                        transform2DInfo = Transform2DInfo()
                        speedInfo = SpeedInfo()
                        isMissingFile = true
                        convertPath = ""
                    }
                }
            }
        }
        // The position is found by MediaInfo equality, so the placeholder copy replaces that clip
        // in place.
        val index = activity.editor.mediaInfos.indexOf(it)
        val newClip = it.deepCopy().apply {
            localPath = "assets:/missing_video.jpg"
            mediaType = 1
            val duration = durationMs
            trimInMs = 0L
            trimOutMs = duration
            backgroundInfo = BackgroundInfo()
            transform2DInfo = Transform2DInfo()
            speedInfo = SpeedInfo()
            isMissingFile = true
            convertPath = ""
        }
        activity.editor.replaceVideoClip(index, newClip)
    }
    // The clips are replaced in any case; only the tip depends on the activity being resumed.
    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        activity.showMissingFilesTip(missingClips.size)
    }
}
