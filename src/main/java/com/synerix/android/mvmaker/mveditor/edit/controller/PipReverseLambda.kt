/*
 * Callback run with a result string once a PiP clip has been reversed. With a project open, it
 * reverts the media info against the clip with that result, re-times keyframes and redraws the
 * selected overlay, refreshes the PiP track, seeks the timeline, and records the clip insert. The
 * reward check runs whether or not a project is open.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import ad.TimelineUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.google.common.base.m_2
import com.meicam.sdk.NvsVideoClip
import app.keyframe.KeyframeOperator
import app.editor.persist.ClipStore

class PipReverseLambda(
    private val controller: PipEffectViewController,
    private val curVideoClip: NvsVideoClip,
    private val mediaInfo: MediaInfo,
    private val rewardFeature: RewardManager
) : (String) -> Unit {

    override fun invoke(result: String) {
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            // Reverting comes first, so the keyframe re-timing below works on the reversed media
            // info.
            mediaInfo.revert(curVideoClip, result)

            // The keyframe check reads the PiP track's selected clip info, not mediaInfo. The
            // selected view is re-laid and redrawn only when keyframes were re-timed and a view is
            // selected.
            if (MediaEditUtils.hasKeyframes(controller.pipTrackContainer.selectedPipClipInfo)) {
                KeyframeOperator.reverseKeyframeTimes(project, mediaInfo, curVideoClip)
                val drawComponent = controller.drawComponent
                val selectedView = drawComponent.pipHandler.selectedView
                if (selectedView != null) {
                    selectedView.updateLayout()
                    drawComponent.refreshForObject(selectedView)
                }
            }

            // Runs whether or not keyframes were touched.
            controller.trackContainer.updatePipTrackClip(false)

            StreamingProjectManager.currentProject?.let {
                TimelineUtils.seekTimeline(-1L, it.getTimeline(), 0)
            }

            m_2.l0("ve_9_6_pip_reverse_succ", AnalyticsBundleSetter.VARIANT_5)
            // The clip is recorded before m_2.H0 receives UndoType.PIPReverse and the media info.
            ClipStore.recordClipInsert(mediaInfo)
            m_2.H0(UndoType.PIPReverse, mediaInfo)
        }

        // Outside the project check, so this still runs when no project is open.
        if (AppSettings.isRewardRequired()) {
            rewardFeature.tryShowReward()
        }
    }
}
