/*
 * Collects the album view model's progressFlow into a TemplateStateCollector for the activity and
 * suspends while the flow is collected.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

suspend fun observeEventFlowCoroutine(activity:StockMaterialBaseActivity) {
    activity.albumViewModel.progressFlow.collect(TemplateStateCollector(activity,3))
}
