package com.synerix.android.mvmaker.mveditor.edit.music.beat

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that emits one fixed event each time it is launched.
 */
class BeatEventEmitter(private val viewModel: BeatViewModel, private val event: BeatType) :
    suspend (CoroutineScope) -> Unit {

    /** The form the Java view model builds (its continuation last, unused). */
    constructor(viewModel: BeatViewModel, event: BeatType, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, event)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beatEvents.emit(event)
    }
}
