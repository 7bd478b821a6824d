package com.synerix.android.mvmaker.mveditor.home

/**
 * While the home screen is resumed, hands each home event of the view model (previews, template
 * pages, refreshes) to the tab controller through HomeActionHandler.
 */
class HomeResumedCoroutine(private val controller: HomeTabController) {
    suspend operator fun invoke() {
        controller.viewModel.homeEvents.collect(HomeActionHandler(controller, 1))
    }
}
