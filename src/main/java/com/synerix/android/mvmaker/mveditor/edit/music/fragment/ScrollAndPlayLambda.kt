/*
 * Scrolls the local music list to a fixed position and replaces listViewModel's queue with the
 * listed items of source type 101 or 103. It then emits PlayMusicItem for the chosen item, with
 * "extract" for every player parameter.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams

class ScrollAndPlayLambda(val item: AudioItemComponent, val fragment: LocalMusicFragment2) :
    () -> Unit {
    /**
     * Fixed scroll target, no matter where item sits in the list.
     */
    val position: Int = 3

    override fun invoke() {
        fragment.binding.recyclerView.smoothScrollToPosition(position)
        // Queue the audio and extracted items of the current list, then play the chosen one
        val list = ArrayList<AudioItemComponent>()
        fragment.adapter?.currentList?.forEach { c ->
            if ((c as AudioItemComponent).audio.getSourceType() == 101 || c.audio.getSourceType() == 103) {
                list.add(c)
            }
        }
        fragment.listViewModel.setAudioList(list)
        val playerParams = PlayerParams("extract", "extract", "extract")
        // Playback goes to localMusicViewModel, after the queue has been set on listViewModel.
        fragment.localMusicViewModel.emitEvent(PlayMusicItem(item, playerParams))
    }
}
