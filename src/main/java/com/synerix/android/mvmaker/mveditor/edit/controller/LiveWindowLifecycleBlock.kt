/*
 * Coroutine body that hands the owner's activity lifecycle, the RESUMED state and a block to
 * ErrorReporter.repeatOnLifecycle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import report.ErrorReporter

internal class LiveWindowLifecycleBlock(
    private val owner: LiveWindowViewController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block builds a fresh ExportStateCollector for the owner on every run and invokes it.
        ErrorReporter.repeatOnLifecycle(
            owner.activity4.lifecycle,
            Lifecycle.State.RESUMED,
            { ExportStateCollector(owner).invoke() }
        )
    }
}
