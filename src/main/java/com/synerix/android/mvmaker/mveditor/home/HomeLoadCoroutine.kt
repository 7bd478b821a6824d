/*
 * Feeds each action from controller.viewModel.actions to a HomeActionHandler; run suspends while
 * collecting.
 */
package com.synerix.android.mvmaker.mveditor.home

class HomeLoadCoroutine(
    private val controller: HomeTabController,
) {
    suspend fun run() {
        controller.viewModel.actions.collect(HomeActionHandler(controller, 0))
    }
}
