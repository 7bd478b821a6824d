package com.synerix.android.mvmaker.mveditor.edit.music.auto

private suspend fun SearchAutoMusicFragment.SearchMusicCoroutine(text: String) {
    val viewModel = searchViewModel()
    // Suspends until the music list is loaded, then shows the ranked matches.
    val musicFromServer = viewModel.searchMusic(text)
val localSongs = toDisplayItems(musicFromServer)
    resultAdapter.setItems(localSongs)
}
