/*
 * Suspending step that hands the given WaveData to the binding's waveformView for display.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import app.databinding.MusicWaveBinding

suspend fun setWaveDataCoroutine2(
    binding: MusicWaveBinding,
    waveData: WaveData
) {
    binding.waveformView.setWaveData(waveData)
}
