/*
 * Posts a PreviewVideoFxEvent for the effect with the flag true, where VideoFxParamChangeAction
 * posts the same event with false.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VideoFxInfo

internal class VideoFxTrimAction(
    private val videoFx: VideoFxInfo,
    private val fragment: VideoFxBottomPanelFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.videoFxViewModel.postEvent(PreviewVideoFxEvent(videoFx, true))
    }
}
