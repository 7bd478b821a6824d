/*
 * Posts a PreviewVideoFxEvent for the given effect, with its flag set to true, through the
 * fragment's video effect view model.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VideoFxInfo

class PostVideoFxUpdate(private val videoFx: VideoFxInfo, private val fragment: VideoFxBottomPanelFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.videoFxViewModel.postEvent(
            PreviewVideoFxEvent(videoFx, true)
        )
    }
}
