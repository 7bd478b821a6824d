/*
 * Handles a favorite click. It sends a click event whose type comes from the view's selected
 * state, then calls applyCategory on the bound audio. That Boolean result picks the tap or cancel
 * event for online sounds and online music. The icon's selection follows marked.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import com.google.common.base.m_2

class FavoriteClickListener(private val receiver: BasePlayerFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_4_music_player_click", FavoriteTypeBundleWriter(p1))
        val bindAudio: AudioItemComponent? = this.`receiver`.audio
        if (bindAudio != null) {
            // Nothing happens past the click event when no audio is bound.
            val count = bindAudio.applyCategory(bindAudio.categoryName)
            this.`receiver`.ivFavorite.isSelected = bindAudio.marked
            val onlineAudio = bindAudio.audio
            // Other asset types, such as local audio, send no favorite event, but the view model
            // is still notified.
            if (onlineAudio is OnlineSound) {
                if (count) {
                    m_2.l0("ve_5_4_sound_favorite_tap", AudioItemEventLambda(bindAudio))
                } else {
                    m_2.l0("ve_5_4_sound_favorite_cancel", AudioItemIdEvent(bindAudio))
                }
            } else if (onlineAudio is OnlineAudio) {
                if (count) {
                    m_2.l0("ve_4_8_music_favorite_tap", AudioItemIdTypeEvent(bindAudio))
                } else {
                    m_2.l0("ve_4_8_music_favorite_cancel", AudioItemIdOnlyEvent(bindAudio))
                }
            }
            this.`receiver`.musicViewModel.notifyFavoriteChanged(0L)
        }
    }
}
