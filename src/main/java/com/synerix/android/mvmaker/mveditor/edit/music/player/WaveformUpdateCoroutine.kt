/*
 * Pushes loaded wave data into the ExcerptPlayerFragment's waveView only while the fragment is
 * visible. It also requires the data's file path to equal the current audio item's path. Data that
 * arrives late for a previously selected file is dropped.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import kotlinx.coroutines.CoroutineScope

class WaveformUpdateCoroutine(
    private val fragment: ExcerptPlayerFragment,
    private val waveData: WaveData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isVisible) {
            val path = fragment.audio?.item?.filePath
            // Only show the waveform if it still belongs to the current audio
            if (path == waveData.info.filePath) {
                fragment.waveView.value.setWaveData(waveData)
            }
        }
    }
}
