/*
 * Builds and activates the editing project for a template from a saved history record. It waits
 * for the media clips to import, then creates a MediaEditProject sized from the history. It fills
 * the project with clips, captions, pip clips and filters, and finishes differently for re-edits
 * and new projects. TemplateProjectInitializer runs the same work as a scope block.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.meicam.sdk.NvsTimelineCaption

internal suspend fun initializeTemplateProject(
    videoClipInfoList: ArrayList<MediaInfo>,
    history: HistoryProject,
    reEdit: Boolean,
    templateResPath: String,
    templateId: String
) {
    // Suspends until importMediaClips resumes the continuation it is given, with both the main and
    // the pip clip lists.
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { StreamingProjectManager.importMediaClips(videoClipInfoList, history.pipClipInfoList, it) }
    // The original size falls back to the part size when the stored value is zero or negative,
    // e.g. originalW 0 with widthPart 1080 gives 1080.
    val rawWidth =
        if (history.originalW <= 0) history.widthPart else history.originalW
    val rawHeight =
        if (history.originalH <= 0) history.heightPart else history.originalH
    val projectType = if (reEdit) 0 else 2
    val cover = CoverInfo()
    // Only re-edits get a template cover; new projects keep a default CoverInfo.
    if (reEdit) {
        cover.sourceType = 2
        // Prefer the PNG cover shipped with the template, fall back to JPG
        if (coil.fetch.d_2.C(com.mbridge.msdk.dycreator.baseview.a_2.j(templateResPath, "/cover.png"))) {
            cover.path = "${templateResPath}/cover.png"
            cover.imageSrcFile = "${templateResPath}/cover.png"
        } else {
            cover.path = "${templateResPath}/cover.jpg"
            cover.imageSrcFile = "${templateResPath}/cover.jpg"
        }
    }
    val p = MediaEditProject(
        history.widthPart,
        history.heightPart,
        rawWidth,
        rawHeight,
        history.getRatioInfoOrDefault(),
        projectType,
        templateId
    )
    p.activate()
    p.coverInfo = cover
    p.mediaType = 20170011
    p.rebuildTimeline(coil.request.p_2.c(), videoClipInfoList)
    // A null list in the history leaves the matching project data untouched, here and in the steps
    // below.
    history.audioClipInfoList?.let {
        p.setAudioClips(it)
    }
    p.mergeCaptionLists(history.captionInfoList, history.compoundCaptionInfoList)
    history.pipClipInfoList?.let {
        // Keeps only pip clips on UI tracks 1 to 5, so a clip on track 0 or 6 is dropped.
        p.setPipClipList(it.filterTo(ArrayList()) { clip ->
            clip.pipUITrack in 1..5
        })
    }
    history.videoFxInfoList?.let {
        p.setFilterList(it)
    }
    // New projects attach a timeline caption to each caption, then rebuild effects, pip tracks and
    // audio tracks; re-edits skip this step.
    if (!reEdit) {
        for (captionInfo in p.captionList) {
            val nvsTimelineCaption = com.bumptech.glide.c_2.e(p, captionInfo)
            // The result is stored only when both the caption and the returned object have the
            // expected types.
            if (captionInfo is CaptionInfo && nvsTimelineCaption is NvsTimelineCaption) {
                captionInfo.timelineCaption = nvsTimelineCaption
            }
        }
        p.rebuildVideoFx(false)
        p.notifyPipTrackChanged()
        p.rebuildAudioTracks(true)
    }
    // Re-edited projects are added to the current draft repository, and then their cover is
    // cleared there.
    if (reEdit) {
        DraftRepositoryFacade.currentRepository().addProject2(p)
        DraftRepositoryFacade.instance.clearCover(p)
    }
}

/**
 * initializeTemplateProject as the block TemplateImportUtil.fixTemplatePaths runs on the main
 * dispatcher; the last argument (the caller's continuation in the compiled form) is not used.
 */
internal class TemplateProjectInitializer(
    private val videoClipInfoList: ArrayList<MediaInfo>,
    private val history: HistoryProject,
    private val reEdit: Boolean,
    private val templateResPath: String,
    private val templateId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        initializeTemplateProject(videoClipInfoList, history, reEdit, templateResPath, templateId)
}
