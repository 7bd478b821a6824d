package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

/**
 * The cast throws ClassCastException unless the layout's own context is a ViewModelStoreOwner.
 */
fun musicViewModelLambda(layout: TopSongsLayout): MusicViewModel {
    return IncludedLayouts(layout.context as ViewModelStoreOwner).get(MusicViewModel::class.java)
}
