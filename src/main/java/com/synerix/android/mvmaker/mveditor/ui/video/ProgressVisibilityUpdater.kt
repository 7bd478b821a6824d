package com.synerix.android.mvmaker.mveditor.ui.video

/** Shows the trailing loading row of the green screen list while a page loads (isRefreshing). */
class ProgressVisibilityUpdater(private val adapter: PixabayStockAdapter) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        adapter.updateLoadingItem(value == true)
    }
}
