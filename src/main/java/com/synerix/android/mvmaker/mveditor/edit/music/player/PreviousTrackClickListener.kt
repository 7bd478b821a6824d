/*
 * Moves to the audio the view model gives before the current one. It rebinds only when one exists
 * and its audioId differs, so the same item never triggers bindAudio.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.google.common.base.m_2

class PreviousTrackClickListener(private val receiver: BasePlayerFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_4_music_player_click", TrackEventBundleWriter.PREVIOUS)
        val previous = this.`receiver`.musicViewModel.previousAudio(this.`receiver`.audio)
        if (previous != null) {
            val next: AudioItemComponent? = this.`receiver`.audio
            // With no current audio the ids differ, so any returned item is bound.
            if (next?.audio?.audioId() != previous.audio.audioId()) {
                this.`receiver`.audio = previous
                this.`receiver`.bindAudio()
            }
        }
    }
}
