/*
 * Shows the fragment's loading overlay while loading is true. Otherwise it sets the overlay to
 * GONE, so it takes no layout space.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class LoadingViewVisibilityAction(
    private val fragment: VideoFragment,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
