/*
 * Drops wave data unless the fragment is visible and its filePath equals the bound audio's
 * localPath.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.media.editorbase.meishe.audio.WaveData

fun PreviewMusicFragment.updateWaveData(newData: WaveData) {
    if (this.isVisible && this.audio?.audio?.localPath() == newData.info.filePath) {
        this.binding.rsbRange.setWaveData(newData)
    }
}
