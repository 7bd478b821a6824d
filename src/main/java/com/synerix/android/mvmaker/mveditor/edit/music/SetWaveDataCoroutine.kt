package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import app.databinding.MusicWaveBinding

/**
 * Assigns the wave data to the waveform view.
 */
class SetWaveDataCoroutine(
    private val binding: MusicWaveBinding,
    private val waveData: WaveData?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form compiled callers build (their continuation last, unused). */
    constructor(binding: MusicWaveBinding, waveData: WaveData?, continuation: kotlin.coroutines.Continuation<*>?) : this(binding, waveData)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val binding = binding
        // waveData may be null and is passed to the view unchanged.
        binding.waveformView.setWaveData(waveData)
    }
}
