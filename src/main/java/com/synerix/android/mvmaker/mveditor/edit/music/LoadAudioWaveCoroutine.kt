/*
 * Reads the audio flow for the media's local path and gives each emitted item to a WaveCollector
 * built with 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import app.databinding.MusicWaveBinding

/**
 * 加载音频波形数据并将其保存到波形浏览组件中。
 *
 * @param newMediaInfo 要分析的媒体信息。
 * @param binding 视图绑定对象，用于将波形数据保存到波形浏览组件中。
 */
internal suspend fun loadAudioWave(
    newMediaInfo: MediaInfo,
    binding: MusicWaveBinding
) {
    // collect suspends until the flow completes, and any exception from the flow propagates to the
    // caller.
    AudioSupport.createAudioFlow(newMediaInfo.localPath, null)
        .collect(WaveCollector(binding, 1))
}
