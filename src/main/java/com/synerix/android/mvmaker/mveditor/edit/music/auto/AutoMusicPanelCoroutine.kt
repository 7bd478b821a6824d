package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

/**
 * The panel's work while it is shown (ObserveSearchResults: only while RESUMED): each music
 * request made on its search results (play, stop, download and add: the view model's
 * downloadEvents) goes to the panel's handler (EventCollector branch 21).
 */
internal class AutoMusicPanelCoroutine(private val fragment: AutoMusicPanelFragment) {
    suspend fun run() = fragment.ObserveSearchResults()
}

/** Hands the music requests of the search results to the panel until the collection is cancelled. */
internal suspend fun AutoMusicPanelFragment.collectSearchResults() {
    viewModel.downloadEventsFlow.collect(EventCollector(this, 21))
}
