/*
 * Handles a tapped adjust row. It smoothly scrolls the list to that position and posts a
 * DeferredAction with the item and fragment to the ruler view, so that action runs later on the
 * main thread. It then refreshes expandView straight away.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

class ScrollToItemAction(private val fragment: AdjustFragment) :
    (AdjustItem, Int) -> Unit {

    override fun invoke(item: AdjustItem, position: Int) {
        fragment.binding.rvItems.smoothScrollToPosition(position)
        fragment.binding.rulerView.post(
            com.applovin.impl.sdk.DeferredAction(
                8,
                item,
                fragment
            )
        )
        fragment.binding.expandView.refresh()
    }
}
