package com.synerix.android.mvmaker.mveditor.edit.controller

import ad.TimelineUtils
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.google.common.base.m_2
import com.meicam.sdk.NvsVideoClip
import app.editor.persist.ClipStore
import functions.Block1

/**
 * The main-track counterpart of PipReverseLambda: the block that CaptionMediaModule.applyMediaInfo
 * hands the reversed file's path to (the converted file already made, or the one the reverse panel
 * made). The selected clip [clipInfo] (engine clip [clip]) takes the reversed file on the timeline.
 */
class VideoReverseResultAction(
    private val controller: ClipEditController,
    private val clip: NvsVideoClip,
    private val clipInfo: MediaFrame,
    private val rewardManager: RewardManager
) : Block1 {

    /**
     * Without a current project or a clip, the reverse step is skipped, but the reward check
     * below still runs.
     */
    override fun invoke(result: Any?): Any? {
        val path = result as? String
        val project = StreamingProjectManager.currentProject
        val mediaInfo = clipInfo.mediaInfo
        if (project != null && mediaInfo != null && !path.isNullOrEmpty()) {
            // The clip takes the reversed file (trim points mirrored), its keyframe times are
            // mirrored and its frames on the track are drawn again.
            controller.trackContainer.revertVideoClip(mediaInfo, clip, path)

            TimelineUtils.seekTimeline(-1L, project.getTimeline(), 0)

            m_2.l0("ve_3_6_video_reverse_succ", AnalyticsBundleSetter.VARIANT_0)
            ClipStore.recordClipChange(mediaInfo)
            m_2.H0(UndoType.VideoReverse, mediaInfo)
        }

        if (AppSettings.isRewardRequired()) {
            rewardManager.tryShowReward()
        }
        return Unit
    }
}
