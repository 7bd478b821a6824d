/*
 * Each time the fragment reaches STARTED, repeatOnLifecycle runs the block for
 * ObserveTemplateFlowCoroutine, and it cancels that block when the fragment drops below STARTED.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ArchiveProjectFragment.collectWhenStarted() {
    val owner = this
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveTemplateFlowCoroutine(owner) }
}
