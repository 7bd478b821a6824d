package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

/** The player's [MusicViewModel] of the screen the top songs pager is on. */
class MusicViewModelLambda(private val layout: TopSongsLayout) : () -> MusicViewModel {
    override fun invoke(): MusicViewModel {
        // The layout's context is the music screen (a ViewModelStoreOwner).
        return IncludedLayouts(layout.context as ViewModelStoreOwner).get(MusicViewModel::class.java)
    }
}
