/*
 * A suspend lambda that, when invoked in a coroutine, hands one prepared WaveData to the trim
 * track view's waveView.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import com.synerix.android.media.editorbase.meishe.audio.WaveData
import kotlinx.coroutines.CoroutineScope

class WaveformApplyContinuation(private val view: AudioTrimTrackView, private val data: WaveData) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.waveView.setWaveData(data)
    }
}
