package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import kotlinx.coroutines.coroutineScope

/**
 * The search page's follow-up of the player (ResumedLifecycleCoroutine2): while the page is
 * resumed, each player event (EventCollector kind 29) refreshes the rows' selection.
 */
internal class SearchMusicLoader(private val fragment: SearchMusicFragment) {
    suspend fun collect() = coroutineScope {
        ResumedLifecycleCoroutine2(fragment).invoke(this)
    }
}
