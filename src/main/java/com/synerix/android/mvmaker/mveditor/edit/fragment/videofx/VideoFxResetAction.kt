/*
 * Posts the dismiss panel event to the view model, then clears the fragment's reference to the
 * parameter dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class VideoFxResetAction(
    private val fragment: VideoFxBottomPanelFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.videoFxViewModel.postEvent(VideoFxPanelEvent.dismiss)
        fragment.vfxParamDialog = null
    }
}
