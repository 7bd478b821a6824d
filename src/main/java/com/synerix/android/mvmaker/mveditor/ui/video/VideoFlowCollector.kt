package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * Returns only when selectFlow completes or the calling coroutine is cancelled.
 */
suspend fun StockMaterialBaseActivity.collectVideoFlow() {
    albumViewModel
        .selectFlow
        .collect(TemplateStateCollector(this, 0))
}
