package com.synerix.android.mvmaker.mveditor.edit.music

/**
 * The music page state that opens the local music page (AudioActivity's state collector, the
 * EventCollector branch 19, handles it by type): the state the local tab dispatches,
 * EmptyMusicState, under the name the collector reads it by.
 */
typealias OpenLocalMusic = EmptyMusicState
