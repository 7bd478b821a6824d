/*
 * Writes each Boolean playback state into the fragment's playbackStateLiveData on invocation.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

class PreviewBooleanObserver(
    private val fragment: MediaPreviewFragment
) : Function1<Boolean, Unit> {
    override fun invoke(playbackState: Boolean) {
        fragment.playbackStateLiveData.value = playbackState
    }
}
