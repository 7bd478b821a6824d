/*
 * Lazy initializer that returns the binding's audioTrackContainer; it throws if it runs before
 * onCreateView assigns binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer

class PlayerBindingFieldGetter(private val receiver: ExcerptPlayerFragment) : () -> AudioTrimTrackContainer {
    override fun invoke(): AudioTrimTrackContainer {
        return this.`receiver`.binding.audioTrackContainer
    }
}
