package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter

/**
 * The idle mode's menu waiter as the manager launches it: runs AddMediaAction, which waits until
 * the menu adapter has items and then refreshes the menu's states.
 */
class WaitForAdapterItems(
    private val adapter: BottomMenuAdapter,
    private val manager: EditViewControllerManager2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the manager launches it in (the last argument is the launcher's continuation slot). */
    constructor(adapter: BottomMenuAdapter, manager: EditViewControllerManager2, unused: kotlin.coroutines.Continuation<*>?) : this(adapter, manager)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AddMediaAction(adapter, manager)(scope)
}
