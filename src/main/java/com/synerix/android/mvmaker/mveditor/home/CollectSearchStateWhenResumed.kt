/*
 * Hands a SearchStateCollector for the sublist fragment to ErrorReporter.repeatOnLifecycle at the
 * RESUMED state. SublistCollectTask wraps that call as a suspend function of CoroutineScope so it
 * can serve as a launch block.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import reporting.ErrorReporter

suspend fun TemplateSublistFragment.collectSearchStateWhenResumed() {
    ErrorReporter.repeatOnLifecycle(this, Lifecycle.State.RESUMED, SearchStateCollector(this, null))
}

/** collectSearchStateWhenResumed as a launch block. */
class SublistCollectTask(private val fragment: TemplateSublistFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectSearchStateWhenResumed()
}
