/*
 * Forwards each playback progress update to the fragment. positionUs is divided by 1000 before the
 * Int conversion, so 2,500,000 becomes 2500.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.media.editorbase.meishe.PlayProgress

class ProgressObserver2(private val fragment: MediaPreviewFragment) : (PlayProgress) -> Unit {
    override fun invoke(it: PlayProgress) {
        fragment.run {
            updateProgress((it.positionUs / 1000).toInt())
        }
    }
}
