package com.synerix.android.mvmaker.mveditor.specialevent

import com.synerix.android.media.editorbase.meishe.audio.WaveData

class WaveDataUpdateCoroutine(private val fragment: MusicPreviewFragment,private val waveData :WaveData) {

    suspend operator fun invoke()  {
        if (fragment.isVisible) {
            val filePath = fragment.previewItem?.audio?.filePath()
            // Applied only if the current preview still uses this file. Waveforms from an earlier
            // selection are dropped.
            if (filePath == waveData.info.filePath) {
                fragment.binding.rsbRange.setWaveData(waveData)
            }
        }
    }
}
