package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import app.databinding.MusicWaveBinding
import kotlinx.coroutines.CoroutineScope

/** The launch block that loads [mediaInfo]'s waveform into [binding] (see loadMediaAudioWave). */
@Suppress("FunctionName")
internal fun LoadMediaWaveCoroutine(
    mediaInfo: MediaInfo,
    binding: MusicWaveBinding
): suspend CoroutineScope.() -> Unit = { loadMediaAudioWave(mediaInfo, binding) }
