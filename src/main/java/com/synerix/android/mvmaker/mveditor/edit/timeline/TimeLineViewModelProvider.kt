/*
 * Gets the EditViewModel for the track layout's context by asking IncludedLayouts, built on that
 * context as a ViewModelStoreOwner, for the class. The context must be such an owner, or the cast
 * throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

class TimeLineViewModelProvider(private val trackLayout: BaseTimelineTrackLayout) : () -> EditViewModel {

    override operator fun invoke(): EditViewModel {
        val owner = trackLayout.context as ViewModelStoreOwner
        return IncludedLayouts(owner).get(EditViewModel::class.java)
    }
}
