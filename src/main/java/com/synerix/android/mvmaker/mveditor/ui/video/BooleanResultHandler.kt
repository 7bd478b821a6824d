/*
 * Forwards a boolean result to the adapter's updateLoadingItem.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class BooleanResultHandler(private val adapter: PixabayStockAdapter) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        adapter.updateLoadingItem(b)
    }
}
