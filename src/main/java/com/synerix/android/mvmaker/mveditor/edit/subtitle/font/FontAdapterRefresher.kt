/*
 * Rebuilds the font list on the Default dispatcher, then refills the font RecyclerView's adapter
 * in place. A null build result empties the adapter, and a missing or differently typed adapter
 * leaves everything unchanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import app.template.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontAdapterRefresher(
    private val view: TextFontContainerView,
    private val dataList: List<Font>
) {
    suspend fun refresh() {
        val list = withContext(Dispatchers.Default) {
            FontListBuilder(view, dataList).build()
        }
        val binding = view.fontViewBinding
        val adapter = binding.rvFont.adapter as? FontListAdapter?
        adapter ?: return
        val items = adapter.fontItems
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}
