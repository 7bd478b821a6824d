/*
 * Gets the EditViewModel through IncludedLayouts, built on the track view's context cast to
 * ViewModelStoreOwner. A context that is not an owner throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

class ViewModelLazyInit(private val trackView: TrackView) : () -> EditViewModel {

    override fun invoke(): EditViewModel {
        return IncludedLayouts(trackView.context as ViewModelStoreOwner).get(EditViewModel::class.java)
    }
}
