package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import kotlinx.coroutines.delay

class ResourceQueueWaiter(
    private val adapter: BottomMenuAdapter,
    private val manager: EditViewControllerManager2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the manager launches it in (the last argument is the launcher's continuation slot). */
    constructor(adapter: BottomMenuAdapter, manager: EditViewControllerManager2, unused: kotlin.coroutines.Continuation<*>?) : this(adapter, manager)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = waitAndRefresh()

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
