/*
 * Suspends while collecting the view model's trimEvents into an EventCollector built from this
 * controller and 3.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.base.viewmodel.EventCollector as CollectState

suspend fun CaptionEffectViewController.collectTrimState() {
    editViewModel.trimEvents.collect(CollectState(this, 3))
}
