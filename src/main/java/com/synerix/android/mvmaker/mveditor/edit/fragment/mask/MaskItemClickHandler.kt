/*
 * Handles a tap on a mask list row by redrawing the old selection, storing the new index, passing
 * the item to the adapter's host callback, then redrawing and scrolling to the selected row.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.view.View
import holder.BindingHolder

/**
 * 遮罩项目点击事件处理
 *
 */
internal class MaskItemClickHandler(
    private val holder: BindingHolder,
    private val adapter: MaskAdapter,
    private val item: MaskItem,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val pos = holder.bindingAdapterPosition
        // RecyclerView.NO_POSITION
        if (pos == -1) return

        val adapterRef = adapter
        val prev = adapterRef.selectedIndex
        val adapterRefItems = adapterRef.items

        // The old index is redrawn only if it lies within the items, so an out-of-range index is
        // skipped.
        if (prev in adapterRefItems.indices) {
            adapterRef.notifyItemChanged(prev)
        }

        adapterRef.selectedIndex = pos
        val host = adapterRef.host
        host?.invoke(item)

        // selectedIndex is read again after the host callback, so any change the callback made to
        // it is used.
        val nextIndex = adapterRef.selectedIndex
        val adapterRefItems2 = adapterRef.items

        adapterRef.notifyItemChanged(nextIndex)

        if (nextIndex in adapterRefItems2.indices) {
            adapterRef.recyclerView?.smoothScrollToPosition(nextIndex)
        }
    }
}
