/*
 * Click handler that clears the shared view model's loading flag and then asks the hosting
 * activity to navigate back.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class CloseClickListener(
    private val fragment: ImagePreviewFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.sharedViewModel.isLoading = false
        // Nothing happens when the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
