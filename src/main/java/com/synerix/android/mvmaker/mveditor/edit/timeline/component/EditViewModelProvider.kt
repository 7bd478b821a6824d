/*
 * Fetches the EditViewModel by building an IncludedLayouts on the track view's context and asking
 * it for that class on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

class EditViewModelProvider(private val manager: ClipFrameListManager) : () -> EditViewModel {

    override fun invoke(): EditViewModel {
        val context = manager.trackView.context
        // The cast throws ClassCastException if the track view sits in a context that is not a
        // ViewModelStoreOwner.
        val owner = context as ViewModelStoreOwner
        val includedLayouts = IncludedLayouts(owner)
        val viewModel = includedLayouts.get(EditViewModel::class.java)
        return viewModel
    }
}
