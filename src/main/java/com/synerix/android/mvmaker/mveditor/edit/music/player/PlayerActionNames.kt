package com.synerix.android.mvmaker.mveditor.edit.music.player

// The player's click actions and event parameters under the names BasePlayerFragment uses.

typealias PreviousClickAction = PreviousTrackClickListener

typealias NextClickAction = NextTrackClickListener

typealias FavoriteClickAction = FavoriteClickListener

/** The selected-item observer's block: the live data carries (item, PlayerParams) pairs. */
@Suppress("FunctionName")
fun SelectedMusicAction(fragment: BasePlayerFragment): (Any?) -> Any? {
    val handler = AudioSelectionHandler(fragment)
    return { pair -> handler(pair as Pair<*, *>) }
}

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
    { fragment.observeAudioState() }

@Suppress("FunctionName")
fun DownloadFailedTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.showDownloadFailedToast() }

@Suppress("FunctionName")
fun DownloadCanceledTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.showCanceledTaskToast() }

/** An item already downloaded: after the toast, the delayed update applies it (onPlaybackChanged). */
@Suppress("FunctionName")
fun ApplyDownloadedTask(fragment: BasePlayerFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.delayedUpdateTask() }

/** The preview page's waveform load (the third argument, a continuation slot, is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WaveformLoadCoroutine(
    item: com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent,
    fragment: PreviewMusicFragment,
    unused: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { fragment.loadWaveform(item) }
