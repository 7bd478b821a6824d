/*
 * Mirrors each Boolean emission onto the fragment's flSecond view: true shows it and false sets it
 * to GONE.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.core.view.isVisible

class LoadingAlbumVisibilityObserver(
    private val fragment: LocalAlbumFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.binding.flSecond.isVisible = value
    }
}
