package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The preview's select (true) or dismiss (false) of the pending preview media (setLoading);
 * returns only when the calling coroutine is cancelled.
 */
suspend fun StockMaterialBaseActivity.collectVideoFlow() {
    albumViewModel
        .loadRequests
        .collect(TemplateStateCollector(this, 0))
}
