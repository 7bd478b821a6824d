/*
 * Any click dispatches a MusicSearch built with "online" to the adapter's audioViewModel, ignoring
 * the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.MusicSearch

class OnlineTabClickListener(private val adapter: AudioCategoryAdapter) : (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.audioViewModel.dispatch(MusicSearch("online"))
    }
}
