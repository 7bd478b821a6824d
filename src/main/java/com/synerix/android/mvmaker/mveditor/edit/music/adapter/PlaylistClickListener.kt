/*
 * Any click dispatches PlaceholderMusicState.INSTANCE to the adapter's audioViewModel, whatever
 * view was clicked.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.PlaceholderMusicState

class PlaylistClickListener(private val adapter: AudioCategoryAdapter) : (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.audioViewModel.dispatch(PlaceholderMusicState.INSTANCE)
    }
}
