/*
 * Lazy initializer for waveView. It resolves trackView, and through it trimContainer, before
 * reading waveformView.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView

class TrimViewChildGetter(private val receiver: ExcerptPlayerFragment) : () -> CustomWaveformView {
    override fun invoke(): CustomWaveformView {
        return this.`receiver`.trackView.value.childrenBinding.waveformView
    }
}
