/*
 * Applies the media the user picked to the editing project, either as a picture-in-picture clip or
 * as a replacement for a main video clip, and then closes QuickSelectMaterialActivity. Only the
 * first item of mediaList is applied. The activity's trackType chooses the branch and replaceIndex
 * chooses the target clip. isImporting is true while importMediaFile runs on that item's
 * localPath. If the edit succeeds, the new clip index goes back to the caller as the
 * "select_index" extra with RESULT_OK.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.vidma.editor.R

/**
 * apply selected media info to pip or timeline
 */
internal class ApplyMediaSelectionCoroutine(
    val mediaList: List<MediaInfo>,
    val activity: QuickSelectMaterialActivity,
    val project: MediaEditProject
) {
    suspend operator fun invoke() {
        var isPip = false
        if (mediaList.isEmpty()) {
            Toast.makeText(activity, R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }

        // stockInfo is cleared on every selected item, not only on the first one that gets
        // applied.
        mediaList.forEach {
            it.stockInfo = null
        }

        val mediaInfo = mediaList[0]
        // trackType 4 takes the pip path, and 2 takes the video replace path only when a
        // replaceIndex is set; any other value finishes with nothing applied.
        when (activity.trackType) {
            4 -> {
                isPip = true
                activity.isImporting = true
                importMediaFile(mediaInfo.localPath)
            }

            2 -> {
                if (activity.replaceIndex != -1) {
                    activity.isImporting = true
                    importMediaFile(mediaInfo.localPath)
                } else {
                    activity.finish()
                    return
                }

            }

            else -> {
                activity.finish()
                return
            }
        }
        if (isPip) {
            activity.isImporting = false
            //picture in picture
            val newSelectIndex = if (activity.replaceIndex != -1) {
                // With an active state, the target comes from project.pipClips, and a replaceIndex
                // outside that list yields -1; otherwise the index goes straight to
                // replacePipClipAt.
                if (project.isStateActive()) {
                    project.pipClips.getOrNull(activity.replaceIndex)?.let {
                        TimelineEditUtils.replacePipClip(mediaInfo, it)
                    } ?: -1
                } else {
                    TimelineEditUtils.replacePipClipAt(activity.replaceIndex, mediaInfo)
                }
            } else {
                //add a new pip
                val start = activity.startPointMs
                TimelineEditUtils.addPipClip(start, mediaInfo, false)
            }

            // A negative index leaves the result unset, so the caller gets the default
            // RESULT_CANCELED.
            if (newSelectIndex >= 0) {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("select_index", newSelectIndex)
                )
            }
            activity.finish()
            return
        }

        activity.isImporting = false
        //replace video
        var resultIndex = -1
        if (project.isStateActive()) {
            resultIndex = project.mediaInfos.getOrNull(activity.replaceIndex)?.let {
                TimelineEditUtils.replaceVideoClip(mediaInfo, it)
            } ?: -1
        } else {
            // Without an active state, the replacement goes through
            // StreamingProjectManager.currentProject; a null project or an index outside its
            // mediaInfos leaves resultIndex at -1.
            val currentProject = StreamingProjectManager.currentProject
            if (currentProject != null) {
                val replaceIndex = activity.replaceIndex
                val replaceMediaInfo = currentProject.mediaInfos.getOrNull(replaceIndex)
                if (replaceMediaInfo != null) {
                    if (replaceMediaInfo.isMissingFile) {
                        com.google.common.base.m_2.j0("ve_3_18_video_place_replace")
                    }
                    val newInfo =
                        currentProject.replaceVideoClip(replaceIndex, mediaInfo)
                    // This runs whether or not replaceVideoClip returned a clip.
                    currentProject.updateEmptyVideoClip("replace_video_clip")
                    // Success means a non-null return, and the index reported is replaceIndex
                    // itself, e.g. 3 stays 3.
                    resultIndex = newInfo?.let { replaceIndex } ?: -1
                }
            }
        }
        if (resultIndex >= 0) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("select_index", resultIndex)
            )
        }
        activity.finish()
    }
}
