/*
 * Applies a live intensity change to a cartoon effect. Each call casts its argument to VFXParam,
 * which throws ClassCastException for any other type. It then copies the value into cartoonInfo
 * and pushes the effect to the timeline: through updatePipVideoFx when a pip clip is given,
 * otherwise through MediaEditProject.updateVideoFx. Last, it posts a PreviewVideoFxEvent so the
 * new intensity is shown.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.CartoonInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

internal class CartoonParamListener(
    private val cartoonInfo: CartoonInfo,
    private val pipClip: MediaInfo?,
    private val fragment: VideoFxBottomPanelFragment,
    private val videoFx: VideoFxInfo
) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val param = p1 as VFXParam
        cartoonInfo.intensity = param.value
        if (pipClip != null) {
            fragment.timelineEditor.updatePipVideoFx(pipClip, videoFx, true)
        } else {
            MediaEditProject.updateVideoFx(
                fragment.timelineEditor, videoFx
            )
        }
        fragment.videoFxViewModel.postEvent(PreviewVideoFxEvent(videoFx, true))
    }
}
