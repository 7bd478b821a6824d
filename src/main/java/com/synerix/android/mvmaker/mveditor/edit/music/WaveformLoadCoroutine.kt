/*
 * Builds an audio flow from the item's local path and collects it into a WaveCollector tied to the
 * binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import app.databinding.MusicWaveBinding

suspend fun waveformLoadCoroutine(
    mediaInfo: MediaInfo,
    binding: MusicWaveBinding
) {
    val flow = AudioSupport.createAudioFlow(mediaInfo.localPath, null)
    // The call suspends until the flow finishes.
    flow.collect(WaveCollector(binding, 0))
}
