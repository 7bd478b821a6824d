/*
 * Lazy initializer for trackView. It resolves trimContainer first and so depends on binding, then
 * reads trackView from childrenBinding.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView

class TrimContainerChildGetter(private val receiver: ExcerptPlayerFragment) : () -> AudioTrimTrackView {
    override fun invoke(): AudioTrimTrackView {
        return this.`receiver`.trimContainer.value.childrenBinding.trackView
    }
}
