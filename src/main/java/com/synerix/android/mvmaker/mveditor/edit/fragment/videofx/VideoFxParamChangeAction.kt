/*
 * Handles a change to one parameter by applying the effect's whole current paramsList to its vfx
 * object. It then posts a PreviewVideoFxEvent with false. The passed param is never read.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo

internal class VideoFxParamChangeAction(
    private val videoFx: VideoFxInfo,
    private val fragment: VideoFxBottomPanelFragment,
) : Function1<VFXParam, Unit> {
    override fun invoke(param: VFXParam) {
        videoFx.vfx?.applyParams(videoFx.paramsList)
        fragment.videoFxViewModel.postEvent(PreviewVideoFxEvent(videoFx, false))
    }
}
