/*
 * Gets the EditViewModel through IncludedLayouts, using the track view's context cast to
 * ViewModelStoreOwner. A context that is not a ViewModelStoreOwner makes the cast throw
 * ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

internal class VideoFxViewModelProvider(
    private val view: VideoFxTrackView,
) : Function0<EditViewModel> {
    override fun invoke(): EditViewModel {
        return IncludedLayouts(view.context as ViewModelStoreOwner).get(EditViewModel::class.java) as EditViewModel
    }
}
