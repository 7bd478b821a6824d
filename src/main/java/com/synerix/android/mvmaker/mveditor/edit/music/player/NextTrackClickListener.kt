/*
 * Moves to the audio the view model gives after the current one. It binds that audio only when one
 * exists and its audioId differs, so otherwise playback is left untouched.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.google.common.base.m_2

class NextTrackClickListener(private val receiver: BasePlayerFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_4_music_player_click", TrackEventBundleWriter.NEXT)
        val next = this.`receiver`.musicViewModel.nextAudio(this.`receiver`.audio)
        if (next != null) {
            val previous: AudioItemComponent? = this.`receiver`.audio
            // With no current audio the ids differ, so any returned item is bound.
            if (previous?.audio?.audioId() != next.audio.audioId()) {
                this.`receiver`.audio = next
                this.`receiver`.bindAudio()
            }
        }
    }
}
