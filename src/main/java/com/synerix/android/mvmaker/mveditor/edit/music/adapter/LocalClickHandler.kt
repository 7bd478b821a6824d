/*
 * Handles the local-music button. For a MusicItemClickListener of type 1, it emits
 * MusicSearch("local") on the LocalMusicFragment2's localMusicViewModel; a null listener or any
 * other type does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicItemClickListener
import com.synerix.android.mvmaker.mveditor.edit.music.MusicSearch

internal class LocalClickHandler(
    private val adapter: AudioListAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = adapter.selectListener
        if (listener != null) {
            // Both this cast and the fragment cast below are unchecked, so a different class
            // throws ClassCastException.
            val itemListener = listener as MusicItemClickListener
            when (itemListener.type) {
                1 -> {
                    (itemListener.fragment as LocalMusicFragment2).localMusicViewModel.emitEvent(
                        MusicSearch(
                            "local"
                        )
                    )
                }
            }
        }
    }
}
