package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import app.common.ErrorReporter

/**
 * Runs ObserveTemplateFlowCoroutine through repeatOnLifecycle, tied to this fragment's lifecycle
 * at STARTED.
 */
internal suspend fun ArchiveProjectFragment.collectWhenStarted() {
    val lifecycle = lifecycle
    ErrorReporter.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED,
        ObserveTemplateFlowCoroutine(this))
}
