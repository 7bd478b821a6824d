package com.synerix.android.mvmaker.mveditor.edit.music

import app.databinding.MusicWaveBinding
import com.synerix.android.media.editorbase.meishe.audio.WaveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The launch blocks the Java collectors build as `new X(args..., continuation)`: each runs the
// suspend function of the same job.

/** Shows [waveData] in the binding's waveform (setWaveDataCoroutine2). */
class SetWaveDataCoroutine2(
    private val binding: MusicWaveBinding,
    private val waveData: WaveData,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setWaveDataCoroutine2(binding, waveData)
}

/** Keeps [data] in the binding's waveform (saveWaveData). */
class SaveWaveDataCoroutine(
    private val binding: MusicWaveBinding,
    private val data: WaveData,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveWaveData(binding, data)
}

/** Emits [value] on the player's UI events after [delayMs] (emitDelayed). */
class DelayedFlowEmitter(
    private val delayMs: Long,
    private val viewModel: MusicViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitDelayed(delayMs, viewModel, value)
}

/** Sends [event] to the player page (the player view model's event flow). */
class PlayerEventEmitter(
    private val viewModel: MusicViewModel,
    private val event: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(event)
    }
}
