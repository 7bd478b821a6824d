/*
 * Collects the stock view model's read-only event flow into an AlbumFlowCollector, suspending
 * while collection lasts.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

suspend fun AlbumActivity.observeMaterialState() {
    stockViewModel.readOnlyEvents
        .collect(AlbumFlowCollector(this, 4))
}
