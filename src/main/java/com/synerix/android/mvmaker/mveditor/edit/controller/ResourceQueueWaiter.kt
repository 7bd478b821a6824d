package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import kotlinx.coroutines.delay

class ResourceQueueWaiter(
    private val adapter: BottomMenuAdapter,
    private val manager: EditViewControllerManager2
) {
    /**
     * Same wait as AdapterQueueWaiter but on hiddenItems; there is no timeout, and the refresh
     * runs only once it is non-empty.
     */
    suspend fun waitAndRefresh() {
        // Poll every 10 ms until the adapter holds items
        while (adapter.hiddenItems.isEmpty()) {
            delay(10)
        }
        EditViewControllerManager2.refreshMenuItems(manager)
    }
}
