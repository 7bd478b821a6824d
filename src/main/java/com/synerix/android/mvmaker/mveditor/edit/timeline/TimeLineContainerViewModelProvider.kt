/*
 * Gets the EditViewModel for the container's context by asking IncludedLayouts, built on that
 * context as a ViewModelStoreOwner, for the class. The context must be such an owner, or the cast
 * throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

class TimeLineContainerViewModelProvider(private val container: TimeLineContainer) : () -> EditViewModel {

    override operator fun invoke(): EditViewModel {
        val owner = container.context as ViewModelStoreOwner
        return IncludedLayouts(owner).get(EditViewModel::class.java)
    }
}
