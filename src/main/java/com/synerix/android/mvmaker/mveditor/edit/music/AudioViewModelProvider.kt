/*
 * Supplies an AudioViewModel on demand by casting the layout's context to a ViewModelStoreOwner
 * and asking IncludedLayouts for that class.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

/**
 * Provides the [AudioViewModel] scoped to the layout's context.
 */
class AudioViewModelProvider(
    private val layout: TopSongsLayout
) : Function0<AudioViewModel> {

    override fun invoke(): AudioViewModel {
        // The cast throws ClassCastException if the layout's context is not a ViewModelStoreOwner.
        return IncludedLayouts(this.layout.context as ViewModelStoreOwner).get(
            AudioViewModel::class.java
        ) as AudioViewModel
    }
}
