/*
 * Replaces a video effect's parameter list with the given list and applies it to the effect's vfx
 * object when there is one. It then refreshes the timeline, even when vfx is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import timeline.TimelineUtils

internal class VideoFxListUpdateAction(
    private val videoFx: VideoFxInfo,
    private val fragment: VideoFxBottomPanelFragment,
) : Function1<ArrayList<VFXParam>, Unit> {
    override fun invoke(params: ArrayList<VFXParam>) {
        videoFx.paramsList = params
        videoFx.vfx?.applyParams(videoFx.paramsList)
        TimelineUtils.updateTimeline(-1L, fragment.timelineEditor.timeline, 0)
    }
}
