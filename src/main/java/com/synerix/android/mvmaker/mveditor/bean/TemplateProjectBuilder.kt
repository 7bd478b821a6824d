package com.synerix.android.mvmaker.mveditor.bean

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.home.importMediaClipsAwait
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.ui.video.ProjectType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The kind of the last template project built (TemplateProject or ProTemplate). */
@Volatile
var lastTemplateProjectType: ProjectType? = null

/**
 * Builds the current project from the downloaded template templateId with the user's media in its
 * slots: each replaceable clip (not fixed, not a placeholder) takes the content of the media with
 * its mapIndex, keeping its own uuid; mute silences every filled clip. With loadExists, a current
 * project that is already enabled is kept as it is. Returns the project, or null when the template
 * can't be read.
 */
suspend fun buildTemplateProject(
    templateId: String,
    clipInfos: List<MediaInfo>,
    type: ProjectType,
    loadExists: Boolean,
    mute: Boolean
): MediaEditProject? {
    if (loadExists) {
        StreamingProjectManager.getCurrentProject()?.takeIf { it.checkEnabled() == true }?.let { return it }
    }
    val bean = withContext(Dispatchers.IO) { TemplateImportUtil.loadTemplate(templateId) }
    val data = bean?.data ?: return null
    // mapIndex is not saved with a template: the replaceable clips are numbered as the media
    // selection numbered its slots, in timeline order, clips of one merged source sharing a number.
    val merged = bean.videos.orEmpty().filter { it.isMergedClip }
    val mergedSlots = HashMap<String, Int>()
    var slotCount = 0
    (data.pipClipInfoList.orEmpty().filter { !it.fixed && !it.placeholder } +
        data.videoClipInfoList.orEmpty().filter { !it.fixed && !it.placeholder && !it.isFreezeFrame })
        .sortedWith(TemplateImportUtil.mediaComparator).forEach { clip ->
            clip.mapIndex = if (merged.any { it.path.contains(clip.localPath) }) {
                mergedSlots.getOrPut(clip.localPath) { slotCount++ }
            } else slotCount++
        }
    val fill = { slots: List<MediaInfo>? ->
        slots?.filter { !it.fixed && !it.placeholder }?.forEach { slot ->
            clipInfos.find { it.mapIndex == slot.mapIndex }?.let { media ->
                val uuid = slot.uuid
                media.deepCopy(slot)
                slot.uuid = uuid
                if (mute) slot.volumeInfo.updateMute(true)
            }
        }
    }
    fill(data.videoClipInfoList)
    fill(data.pipClipInfoList)
    val videoList = data.videoClipInfoList ?: arrayListOf()
    importMediaClipsAwait(videoList, data.pipClipInfoList)
    // A zero or negative originalW or originalH falls back to the size in widthPart or heightPart.
    val width = if (data.originalW <= 0f) data.widthPart else data.originalW
    val height = if (data.originalH <= 0f) data.heightPart else data.originalH
    val project = MediaEditProject(data.widthPart, data.heightPart, width, height, data.getRatioInfoOrDefault())
    project.activate()
    project.mediaType = data.projectCreateVersion
    project.coverInfo = data.coverInfo
    project.rebuildTimeline(coil.request.p_2.c(), videoList)
    data.audioClipInfoList?.let { project.setAudioClips(it) }
    project.mergeCaptionLists(data.captionInfoList, data.compoundCaptionInfoList)
    // Each caption goes on the timeline, bound to its engine caption (as initializeTemplateProject does).
    for (info in project.captionList) {
        val caption = com.bumptech.glide.c_2.e(project, info)
        if (info is com.synerix.android.media.editorbase.base.caption.CaptionInfo && caption is com.meicam.sdk.NvsTimelineCaption) info.timelineCaption = caption
    }
    lastTemplateProjectType = type
    return project
}
