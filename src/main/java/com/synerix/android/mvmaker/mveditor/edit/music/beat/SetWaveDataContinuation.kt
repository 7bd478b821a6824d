/*
 * Passes the wave data to the fragment's waveform view through its binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import com.synerix.android.media.editorbase.meishe.audio.WaveData

suspend fun BeatPanelFragment.setWaveData(waveData: WaveData) {
    binding.waveformView.updateWaveData(waveData)
}
