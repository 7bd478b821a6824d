/*
 * Restores a saved project into a MediaEditProject and hands it to the callback. The serialized
 * project loads on the IO dispatcher; a missing or empty project shows an alert and gives the
 * callback null. Clips whose files are gone become a placeholder image. The clips are imported,
 * then the timeline, audio, captions, stickers, picture-in-picture and filters are built. isExport
 * chooses between building stickers and effects directly, or loading clips on IO and dropping the
 * saved sticker list. Each return disables the back-press callback and hides loading.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.BlendingInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.vidma.editor.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig

suspend fun restoreProject(videoItem: VideoItem, fragment: HomeFragmentBase,  action: (MediaEditProject?) -> Unit, isExport:Boolean) {
    val time = System.currentTimeMillis()
    // Without a serialized file projectInfo is null and no loading is shown; the failure branch
    // below handles that case.
    val projectInfo = if (!videoItem.isSerializeFileExists()) null else {
        // Enabled only while loading; each return below sets it back to false.
        fragment.getBackPressedCallback().isEnabled = true
        fragment.getHomeViewModel().showLoadingDelayed()
        withContext(Dispatchers.IO) {
            LoadHistoryProject(videoItem).load()
        }
    }
    if (projectInfo == null) {
        HomeFragmentBase.showAlertDialog(fragment, fragment.getString(R.string.histpry_project_tips_corrupted))
        if (LogConfig.isLoggable(2)) {
            Log.v("BaseHomeFragment", "restore project failed!")
            if (LogConfig.writeToFile) {
                LogHelper.v("BaseHomeFragment", "restore project failed!")
            }
        }
        com.google.common.base.m_2.l0(
            "dev_restore_project_failed",
            RestoreEventParams.restoreFailedParams
        )
        action(null)
        fragment.getBackPressedCallback().isEnabled = false
        fragment.getHomeViewModel().hideLoading()
        return
    }
    val mediaInfoList =
        projectInfo.videoClipInfoList ?: arrayListOf<MediaInfo>()
    // An empty clip list is accepted only when the item has a positive duration, e.g. zero clips
    // with durationMs 0 fails here.
    if (mediaInfoList.isEmpty() && videoItem.durationMs <= 0L) {
        HomeFragmentBase.showAlertDialog(fragment, fragment.getString(R.string.histpry_project_tips_corrupted))
        com.google.common.base.m_2.l0(
            "dev_restore_project_failed",
            RestoreEventParams.emptyProjectParams
        )
        action(null)
        fragment.getBackPressedCallback().isEnabled = false
        fragment.getHomeViewModel().hideLoading()
        return
    }
    val loseList = arrayListOf<MediaInfo>()
    // Clips already marked missing are skipped; a clip is lost when its validFilePath is empty or
    // names no existing file.
    mediaInfoList.forEach { clip ->
        if (!clip.isMissingFile) {
            if (TextUtils.isEmpty(clip.validFilePath) || !File(clip.validFilePath).exists()) {
                loseList.add(clip)
            }
        }
    }
    // Picture-in-picture clips get the same check and join the same lost list.
    projectInfo.pipClipInfoList?.forEach { clip ->
        if (!clip.isMissingFile && (TextUtils.isEmpty(clip.validFilePath) || !File(clip.validFilePath).exists())) {
            loseList.add(clip)
        }
    }
    if (loseList.isNotEmpty()) {
        com.google.common.base.m_2.l0(
            "dev_restore_video_deleted",
            LoseListSizeEventLogger(loseList)
        )
        // Each lost clip becomes the asset placeholder image and keeps its length: trim runs from
        // 0 to durationMs, e.g. 4000 ms gives trimIn 0 and trimOut 4000, with background,
        // transform, speed and blending reset.
        loseList.forEach { mediaInfo ->
            mediaInfo.localPath = "assets:/missing_video.jpg"
            mediaInfo.mediaType = 1
            val durationMs = mediaInfo.durationMs
            mediaInfo.trimInMs = 0L
            mediaInfo.trimOutMs = durationMs
            mediaInfo.backgroundInfo = BackgroundInfo()
            mediaInfo.transform2DInfo = Transform2DInfo()
            mediaInfo.speedInfo = SpeedInfo()
            // Marking the clip missing makes a later restore skip it in the checks above.
            mediaInfo.isMissingFile = true
            mediaInfo.convertPath = ""
            mediaInfo.blendingInfo = BlendingInfo()
        }
    }
    // Clips must be imported before the timeline is rebuilt from them.
    importMediaClipsAwait(mediaInfoList, projectInfo.pipClipInfoList)
    // A non-positive original size falls back to the part size, e.g. originalW 0 and widthPart
    // 1080 gives 1080f.
    val width = if (projectInfo.originalW <= 0.0f) {
        projectInfo.widthPart.toFloat()
    } else {
        projectInfo.originalW
    }
    val height = if (projectInfo.originalH <= 0.0f) {
        projectInfo.heightPart.toFloat()
    } else {
        projectInfo.originalH
    }
    val mediaEditProject = MediaEditProject(
        projectInfo.widthPart,
        projectInfo.heightPart,
        width,
        height,
        projectInfo.getRatioInfoOrDefault()
    )
    val isActivation = videoItem
    mediaEditProject.activate()
    mediaEditProject.mediaType = projectInfo.projectCreateVersion
    mediaEditProject.coverInfo = isActivation.coverInfo
    val set = mediaInfoList
    mediaEditProject.rebuildTimeline(
        coil.request.p_2.c(),
        set
    )
    mediaEditProject.ensureTimelineDuration(isActivation.durationMs, "activate_project")
    projectInfo.audioClipInfoList?.let { audioClipInfoList ->
        mediaEditProject.setAudioClips(audioClipInfoList)
    }
    mediaEditProject.mergeCaptionLists(
        projectInfo.captionInfoList,
        projectInfo.compoundCaptionInfoList
    )
    // For export, the saved stickers replace captionClips only when checkEnabled returns non-null.
    // The effect list and the sticker map are cleared first.
    if (isExport) {
        val stickerInfoList = projectInfo.stickerInfoList
        if (stickerInfoList != null) {
            val checkEnabled = mediaEditProject.checkEnabled()
            if (checkEnabled != null) {
                mediaEditProject.effectList.clear()
                mediaEditProject.clipMap.clear()
                mediaEditProject.captionClips.clear()
                mediaEditProject.captionClips.addAll(stickerInfoList)
            }
        }
    } else {
        withContext(Dispatchers.IO) {
            clipLoadingContinuation(fragment, projectInfo, mediaEditProject)
        }
        projectInfo.stickerInfoList = null
    }
    val pipClipInfoList = projectInfo.pipClipInfoList
    if (pipClipInfoList != null) {
        val arrayList2 = arrayListOf<MediaInfo>()
        pipClipInfoList.forEach { clip ->
            val pipUITrack = clip.pipUITrack
            // Only picture-in-picture tracks 1 to 5
            if (1 <= pipUITrack && pipUITrack < 6) {
                arrayList2.add(clip)
            }
        }
        // Clips on other tracks are not passed to the project.
        mediaEditProject.setPipClipList(arrayList2)
    }
    projectInfo.videoFxInfoList?.let { videoFxInfoList ->
        mediaEditProject.setFilterList(videoFxInfoList)
    }
    if (isExport) {
        for (mediaInfo in mediaEditProject.captionList) {
            com.bumptech.glide.c_2.e(mediaEditProject, mediaInfo)
        }
        // The same bundled sticker package is installed for each caption clip; only results 0 and
        // 2 continue, and a null or other result skips that clip.
        for (mediaInfo in mediaEditProject.captionClips) {
            val installAssetPackage2 = NvsResourceInstaller.installAssetPackage2(
                3,
                "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.1.animatedsticker",
                "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.lic",
                true
            )
            val packageId = installAssetPackage2.first.toString()
            val result = installAssetPackage2.second
            if ((result == null || result.toInt() != 0)
                && (result == null || result.toInt() != 2)
            ) {
                continue
            }
            // In and out points are scaled by 1000, e.g. in 2000 and out 5000 give a start of
            // 2000000 and a length of 3000000.
            val animatedSticker = mediaEditProject.addAnimatedSticker(
                mediaInfo.inPointMs * 1000L,
                (mediaInfo.outPointMs - mediaInfo.inPointMs) * 1000L,
                packageId,
                mediaInfo.targetImagePath
            )
            // A null sticker leaves the MediaInfo unchanged.
            animatedSticker?.let { mediaInfo.restore(it) }
        }
        // With the stickers added, video effects, picture-in-picture tracks and audio tracks are
        // rebuilt for export.
        mediaEditProject.rebuildVideoFx(false)
        MediaEditProject.notifyPipTrackChanged(mediaEditProject)
        mediaEditProject.rebuildAudioTracks(
            true
        )
    }
    mediaEditProject.mediaLabel = isActivation.id
    // The callback receives the project before loading is hidden.
    action(mediaEditProject)
    if (LogConfig.isLoggable(4)) {
        val message = "method->getActivateProject cost: ${System.currentTimeMillis() - time}"
        Log.i("BaseHomeFragment", message)
        if (LogConfig.writeToFile) {
            LogHelper.i("BaseHomeFragment", message)
        }
    }
    fragment.getBackPressedCallback().isEnabled = false
    fragment.getHomeViewModel().hideLoading()
}
