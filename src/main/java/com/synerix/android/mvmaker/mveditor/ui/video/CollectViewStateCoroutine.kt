/*
 * Runs collectPageEvents whenever the fragment's view is at least STARTED, and cancels it below
 * that state.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun LocalAlbumFragment.collectViewState() {
    this.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPageEvents(this@collectViewState)
    }
}
