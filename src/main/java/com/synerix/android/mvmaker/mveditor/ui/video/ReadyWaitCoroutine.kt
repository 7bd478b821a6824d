package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

/** Collects the view model's events for the page fragment; never returns. */
suspend fun collectPageEvents(fragment: VideoPageFragment): Nothing {
    val viewModel = fragment.viewModel
    val collector = StateCollector(fragment, 22)
    // Collection never returns normally; only cancellation of the coroutine ends it.
    viewModel.events.collect(collector)
    kotlinx.coroutines.awaitCancellation()
}
