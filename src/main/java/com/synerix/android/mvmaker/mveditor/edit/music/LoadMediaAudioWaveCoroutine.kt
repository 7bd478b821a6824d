/*
 * Works like loadAudioWave, except that the WaveCollector receives 2 instead of 1. The caller
 * stays suspended until the audio flow ends or fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import app.databinding.MusicWaveBinding

/**
 * 加载媒体的音频波形数据并交给波形收集器处理。
 *
 * @param mediaInfo 要分析的媒体信息。
 * @param binding 视图绑定对象。
 */
internal suspend fun loadMediaAudioWave(
    mediaInfo: MediaInfo,
    binding: MusicWaveBinding
) {
    AudioSupport.createAudioFlow(mediaInfo.localPath, null)
        .collect(WaveCollector(binding, 2))
}
