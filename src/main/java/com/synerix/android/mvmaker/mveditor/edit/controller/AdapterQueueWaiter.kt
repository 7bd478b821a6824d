package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import kotlinx.coroutines.delay

class AdapterQueueWaiter(
    private val adapter: BottomMenuAdapter,
    private val manager: EditViewControllerManager2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the manager launches it in (the last argument is the launcher's continuation slot). */
    constructor(adapter: BottomMenuAdapter, manager: EditViewControllerManager2, unused: kotlin.coroutines.Continuation<*>?) : this(adapter, manager)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = waitAndRefresh()

    /**
     * Suspends with no timeout; refreshMenuItems runs only once pendingItems holds at least one
     * item.
     */
    suspend fun waitAndRefresh() {
        // Poll every 10 ms until the adapter holds items
        while (adapter.pendingItems.isEmpty()) {
            delay(10L)
        }
        EditViewControllerManager2.refreshMenuItems(manager)
    }
}
