package com.synerix.android.mvmaker.mveditor.edit.music

/**
 * The music screen's list view model under the name the category adapter, the top songs and the
 * list loaders use (logs are tagged "AudioViewModel").
 */
typealias AudioViewModel = MusicViewModel2

/** The same view model as the local list, the favorites and the search pages name it. */
typealias LocalMusicViewModel = MusicViewModel2

typealias FavoriteMusicViewModel = MusicViewModel2

typealias AudioListViewModel = MusicViewModel

/** The extraction progress observer of the music screen (shows it in the progress text). */
typealias ProgressObserver = ProgressTextUpdater
