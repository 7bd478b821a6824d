/*
 * A coroutine block that puts wave data on the preview's range bar, but only while the fragment is
 * visible.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import com.synerix.android.media.editorbase.meishe.audio.WaveData

class WaveDataUpdateCoroutine(private val fragment: MusicPreviewFragment,private val waveData :WaveData) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope)  {
        if (fragment.isVisible) {
            val filePath = fragment.previewItem?.audio?.filePath()
            // Wave data computed for a file other than the one now being previewed is dropped, so
            // a late result can't overwrite the bar for a newer selection.
            if (filePath == waveData.info.filePath) {
                fragment.binding.rsbRange.setWaveData(waveData)
            }
        }
    }

    /** The form the compiled Java caller (AudioFlowCollector) makes: the last argument is its completion, unused. */
    constructor(fragment: MusicPreviewFragment, waveData: WaveData, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment, waveData)
}
