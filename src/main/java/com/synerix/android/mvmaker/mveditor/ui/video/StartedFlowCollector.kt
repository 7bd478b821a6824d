/*
 * Collects the home view model's template state with a TemplateStateCollector built for the
 * activity.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class StartedFlowCollector(
    private val activity: AlbumActivity,
) {
    suspend fun run() {
        activity.homeViewModel.templateState.collect(
            TemplateStateCollector(activity, 1)
        )
    }
}
