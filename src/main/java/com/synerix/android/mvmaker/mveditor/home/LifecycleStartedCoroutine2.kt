/*
 * Runs observeState each time the archive fragment reaches STARTED, cancels it when the fragment
 * stops, and suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ArchiveProjectFragment.observeWhenStarted() {
    this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeState()
    }
}
