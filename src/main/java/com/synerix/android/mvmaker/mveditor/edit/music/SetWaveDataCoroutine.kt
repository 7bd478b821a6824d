package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import app.databinding.MusicWaveBinding

/**
 * Assigns the wave data to the waveform view.
 */
class SetWaveDataCoroutine(
    private val binding: MusicWaveBinding,
    private val waveData: WaveData?
) {

    suspend operator fun invoke() {
        val binding = binding
        // waveData may be null and is passed to the view unchanged.
        binding.waveformView.setWaveData(waveData)
    }
}
