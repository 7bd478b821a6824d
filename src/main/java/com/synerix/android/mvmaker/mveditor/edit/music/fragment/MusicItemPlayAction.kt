/*
 * Runs when a list item is played: it redraws that item's row, then sends the item's name to the
 * music view model as a player event.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.PlayerEventEmitter
import com.synerix.android.mvmaker.mveditor.edit.music.player.UpdateAudioName
import reporting.ErrorReporter

class MusicItemPlayAction(
    private val owner: FragmentProducer,
    private val position: Int,
    private val item: AudioItemComponent
) : Function0<kotlin.Unit> {

    override fun invoke() {
        val adapter = owner.adapter
        // This redraws only the row at position, and is skipped if the adapter is null.
        adapter?.notifyItemChanged(position)

        val musicViewModel = owner.musicViewModel
        val updateAction = UpdateAudioName(item.name)
        // Hands a PlayerEventEmitter that carries the name update to ErrorReporter.launch, after
        // the row refresh above.
        ErrorReporter.launch(
            com.bumptech.glide.c_2.Z(musicViewModel),
            null,
            PlayerEventEmitter(musicViewModel, updateAction, null),
            3
        )
    }
}
