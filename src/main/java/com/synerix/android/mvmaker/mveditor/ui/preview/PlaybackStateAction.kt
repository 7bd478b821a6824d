package com.synerix.android.mvmaker.mveditor.ui.preview

/** Observer of MediaPreviewFragment.stateLiveData: shows each playback position (ms) on the progress views. */
class PlaybackStateAction(private val fragment: MediaPreviewFragment) : (Int) -> Unit {
    override fun invoke(positionMs: Int) {
        fragment.updateProgress(positionMs)
    }
}
