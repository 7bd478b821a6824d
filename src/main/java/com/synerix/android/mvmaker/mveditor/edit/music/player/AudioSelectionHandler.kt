/*
 * Handles a pair of an audio item and PlayerParams. Reselecting the bound audio, matched by
 * audioId, toggles play and pause. Any other item becomes the bound audio with those params and is
 * bound.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioSelectionHandler(private val receiver: BasePlayerFragment) : (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) {
        // Both casts throw ClassCastException if the pair holds other types.
        val listener = p1.second as PlayerParams
        val item = p1.first as AudioItemComponent
        if (item.audio.audioId() == this.`receiver`.audio?.audio?.audioId()) {
            this.`receiver`.togglePlayPause()
        } else {
            this.`receiver`.progressListener = listener
            this.`receiver`.audio = item
            this.`receiver`.bindAudio()
        }
    }
}
