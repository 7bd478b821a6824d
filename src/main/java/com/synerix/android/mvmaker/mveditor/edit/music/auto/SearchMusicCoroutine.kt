package com.synerix.android.mvmaker.mveditor.edit.music.auto

private suspend fun SearchAutoMusicFragment.SearchMusicCoroutine(text: String) {
    val viewModel = searchViewModel()
    // Suspends until the music list is loaded, then shows the ranked matches.
    val musicFromServer = viewModel.searchMusic(text)
val localSongs = toDisplayItems(musicFromServer)
    resultAdapter.setItems(localSongs)
}

/** The search as a block to launch when the search text changes: finds [text] for [fragment]. */
class SearchMusicCoroutine(
    private val fragment: SearchAutoMusicFragment,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.SearchMusicCoroutine(text)
    }
}
