/*
 * Passes the wave data straight to the binding's waveformView. Because this touches a view, it
 * must run on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import app.databinding.MusicWaveBinding

/**
 * 保存波形数据到波形浏览组件中。
 *
 * @param binding 视图绑定对象，用于将波形数据保存到波形浏览组件中。
 * @param data 要保存的波形数据。
 */
internal suspend fun saveWaveData(
    binding: MusicWaveBinding,
    data: WaveData
) {
    binding.waveformView.setData(data)
}
