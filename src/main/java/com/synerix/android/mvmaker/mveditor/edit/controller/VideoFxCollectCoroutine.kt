/*
 * Suspends while collecting the view model's eventFlow into EventCollector, until the flow
 * completes or the caller is cancelled.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

suspend fun VideoFxPanelController.collectVideoFx() {
    val fxViewModel = viewModel
    fxViewModel.eventFlow.collect(EventCollector(this, 4))
}
