/*
 * Posts the dismiss panel event through the fragment's view model, then clears the fragment's
 * vfxParamDialog reference.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

class ClearPendingVideoFx(private val fragment: VideoFxBottomPanelFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.videoFxViewModel.postEvent(VideoFxPanelEvent.dismiss)
        fragment.vfxParamDialog = null
    }
}
