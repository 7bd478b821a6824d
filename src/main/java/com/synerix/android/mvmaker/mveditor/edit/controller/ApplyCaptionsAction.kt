package com.synerix.android.mvmaker.mveditor.edit.controller

import com.google.common.base.m_2
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoCaptionBean
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType

/**
 * The auto caption panel's result (AutoTextFragment.sttApiClient): puts each recognised caption on
 * the project as an auto text caption, at its offset for its duration (both µs), on the lowest
 * free text track. With [clearExisting] (the panel's "clear" switch) the auto text captions made
 * earlier are removed first. The text track is then rebuilt from the project and the change kept
 * in the undo history.
 */
class ApplyCaptionsAction(
    private val controller: CaptionEffectViewController,
    private val project: MediaEditProject,
) : (ArrayList<AutoCaptionBean>, Boolean) -> Unit {

    override fun invoke(captions: ArrayList<AutoCaptionBean>, clearExisting: Boolean) {
        if (clearExisting) {
            val earlier = project.captionList.filter { it is CaptionInfo && it.isAutoText }
            for (info in earlier) {
                info.getFx()?.let(project::removeCaptionFx)
                project.captionList.remove(info)
            }
        }
        var added = 0
        for (bean in captions) {
            val track = TimelineEditUtils.findAvailableTrack(bean.offset / 1000, 0, bean.duration / 1000)
            // No text track has room at that time: the caption is left out.
            if (track < 0) continue
            val info = CaptionInfo()
            info.text = bean.text
            info.enableAutoText()
            val caption = BaseCaptionController.addCaption(info, project, bean.offset, bean.duration) ?: continue
            info.extractInfo(caption)
            // 0: every track in use is taken there, so the caption opens the next one.
            info.applyTrack(if (track == 0) TimelineEditUtils.getTrackCount(0) + 1 else track)
            project.addCaptionInfo(info)
            added++
        }
        if (added == 0 && !clearExisting) return
        controller.captionTrackContainer.refreshCaptions(controller.timeLineView.timelinePixelsPerMs, null)
        project.notifyCaptionChanged()
        m_2.G0(UndoType.TextAdd)
        controller.updateVisibility()
        controller.refreshLevelMenu()
    }
}
