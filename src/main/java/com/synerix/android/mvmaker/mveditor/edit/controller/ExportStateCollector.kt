/*
 * Collects the edit view model's loading flow with a HistoryActionCollector, returning at once if
 * the view model or flow is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class ExportStateCollector(private val controller: LiveWindowViewController) {
    suspend operator fun invoke() {
        val editViewModel = controller.binding3.viewModel ?: return
        val loadingFlow = editViewModel.loading ?: return
        loadingFlow.collect(HistoryActionCollector(controller, 0))
    }
}
