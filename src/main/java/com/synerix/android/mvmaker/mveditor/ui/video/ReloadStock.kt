/*
 * Resets stockViewModel and then calls loadMore, in that order.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

internal suspend fun StockMediaFragment.reloadStock() {
    stockViewModel.reset()
    stockViewModel.loadMore()
}
