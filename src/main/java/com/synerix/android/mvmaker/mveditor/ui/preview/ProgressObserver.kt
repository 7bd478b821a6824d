/*
 * Writes each playback position, divided by 1000, into the fragment's stateLiveData.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.media.editorbase.meishe.PlayProgress

class ProgressObserver(
    private val fragment: MediaPreviewFragment
) : Function1<PlayProgress, Unit> {
    override fun invoke(p: PlayProgress) {
        // Integer division truncates, so 2500999 gives 2500.
        fragment.stateLiveData.value = (p.positionUs / 1000).toInt()
    }
}
