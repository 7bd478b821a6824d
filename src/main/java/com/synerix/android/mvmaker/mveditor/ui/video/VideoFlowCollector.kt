package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * Returns only when eventFlow completes or the calling coroutine is cancelled.
 */
suspend fun StockMaterialBaseActivity.collectVideoFlow() {
    albumViewModel
        .eventFlow
        .collect(TemplateStateCollector(this, 0))
}
