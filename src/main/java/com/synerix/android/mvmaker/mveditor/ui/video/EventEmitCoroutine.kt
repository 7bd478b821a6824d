package com.synerix.android.mvmaker.mveditor.ui.video

/** Emits the event onto the stock event flow. */
suspend fun emitEvent(viewModel: StockMediaViewModel, event: AlbumUiEvent) {
    // Suspends until the flow accepts the event.
    viewModel.stockEventFlow.emit(event)
}
