/*
 * Handles a tap on an item's favorite icon. The result of applyCategory becomes the new favorite
 * state, and the icon's selected flag follows it. One event call is then made, and its name and
 * string parameter depend on whether the item is an OnlineSound or an OnlineAudio and on the new
 * state.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import app.databinding.AmplifyBaseBinding

/**
 * Listener for the "favorite" click on an amplify item. Toggles the
 * favorite flag and records analytics for sound vs. music tracks.
 */
class FavoriteClickListener(
    private val audio: AudioItemComponent,
    private val thisApply: AmplifyBaseBinding,
    private val layout: TopSongsLayout
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val favorite = audio.applyCategory(audio.categoryName)
        thisApply.iconView.isSelected = favorite

        // Items that are neither OnlineSound nor OnlineAudio make no event call but still reach
        // the playback reset.
        when (val amplifyAudio = audio.audio) {
            is OnlineSound -> {
                if (favorite) {
                    // sound favorite
                    com.google.common.base.m_2.l0("ve_5_4_sound_favorite_tap") {
                        it.putString("tap_sound", audio.categoryName)
                    }
                } else {
                    // cancel sound favorite
                    com.google.common.base.m_2.l0("ve_5_4_sound_favorite_cancel") {
                        // Unlike the other three branches, cancelling a sound passes the audio id
                        // rather than the category name.
                        it.putString("cancel_sound_id", amplifyAudio.audioId())
                    }
                }
            }

            is OnlineAudio -> {
                if (favorite) {
                    // music favorite
                    com.google.common.base.m_2.l0("ve_4_8_music_favorite_tap") {
                        it.putString("tap_music_type", audio.categoryName)
                    }
                } else {
                    // cancel music favorite
                    com.google.common.base.m_2.l0("ve_4_8_music_favorite_cancel") {
                        it.putString("cancel_music_category", audio.categoryName)
                    }
                }
            }
        }
        // Runs after every tap, whichever branch was taken.
        MusicViewModel.resetPlayback(TopSongsLayout.getViewModel(this.layout))
    }
}
