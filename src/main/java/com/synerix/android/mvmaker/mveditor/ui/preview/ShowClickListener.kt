/*
 * Click handler that sets the shared loading flag to true before asking the hosting activity to
 * navigate back.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class ShowClickListener(
    private val fragment: ImagePreviewFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.sharedViewModel.isLoading = true
        // Nothing happens when the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
