/*
 * Sets the fragment's loading overlay to VISIBLE when isLoading is true and to GONE when it is
 * false.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class LoadingVisibilityUpdater(
    private val fragment: VideoFragment,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
