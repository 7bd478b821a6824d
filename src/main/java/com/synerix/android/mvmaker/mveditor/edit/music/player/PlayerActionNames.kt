package com.synerix.android.mvmaker.mveditor.edit.music.player

// The player's click actions and event parameters under the names BasePlayerFragment uses.

typealias PreviousClickAction = PreviousTrackClickListener

typealias NextClickAction = NextTrackClickListener

typealias FavoriteClickAction = FavoriteClickListener

typealias SelectedMusicAction = AudioSelectionHandler

typealias DownloadErrorLog = DownloadAudioErrorLog

/** "try" events: the music one also sends the length ("time"); the sound one the id and type. */
typealias MusicTryParams = ComponentTimeEventLambda

typealias SoundTryParams = ComponentTypeEventLambda

/** "add" events: id and type of the song or sound. */
typealias MusicAddParams = MusicPlayerTypeEvent

typealias SoundAddParams = MusicPlayerTypeEventCopy

/** The collector of the player's flows: kind 0 the download state, 1 the player events, 2 the UI events. */
typealias PlayerFlowCollector = PlayerStateCollector

typealias DownloadStateCollector = PlayerStateCollector

/** Launch blocks of the player page. */
@Suppress("FunctionName")
fun PlayerStateTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.repeatOnResumedCollector() }

@Suppress("FunctionName")
fun PlayerEventTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.repeatOnResumedLoop() }

@Suppress("FunctionName")
fun DownloadTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.downloadAudio() }

@Suppress("FunctionName")
fun DownloadFailedTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.showDownloadFailedToast() }

@Suppress("FunctionName")
fun DownloadCanceledTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.showCanceledTaskToast() }
