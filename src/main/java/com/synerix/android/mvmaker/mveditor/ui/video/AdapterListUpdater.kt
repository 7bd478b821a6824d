/*
 * Appends a page of MediaInfo to a PixabayStockAdapter, or fills it through setItems when it is
 * empty.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class AdapterListUpdater(private val adapter: PixabayStockAdapter) : (List<MediaInfo>) -> Unit {

    override fun invoke(list: List<MediaInfo>) {
        if (adapter.items.isEmpty()) {
            adapter.setItems(list)
            return
        }
        // The old size is read before addAll, so 10 items plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        val size: Int = adapter.items.size
        val addedSize: Int = list.size
        adapter.items.addAll(list)
        adapter.notifyItemRangeInserted(size, addedSize)
    }
}
