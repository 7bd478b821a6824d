/*
 * Collects the album view model's events into a TemplateStateCollector for the activity, and
 * suspends while the collection runs.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

suspend fun observeTemplate(activity: StockMaterialBaseActivity) {
    activity.albumViewModel.events.collect(
        TemplateStateCollector(
            activity,
            2
        )
    )
}
