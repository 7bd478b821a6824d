/*
 * Queries share targets for the view model's MIME type, then hands them to the view model on the
 * main thread.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

final class ExportListLoadCoroutine(
    val context: Context,
    val viewModel: ExportViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query runs on the dispatcher this block was launched with, so it stays off the main
        // thread only if launched on a background dispatcher.
        val queryShareTargets = ShareHelper.queryShareTargets(context, viewModel.mimeType)
        // The loaded targets are handed over on the main thread
        withContext(Dispatchers.Main.immediate) { viewModel.addPendingList(queryShareTargets) }
    }
}
