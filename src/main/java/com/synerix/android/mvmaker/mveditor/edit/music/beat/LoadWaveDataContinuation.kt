/*
 * Builds an audio flow from the clip's local path and collects it into an EventCollector bound to
 * the fragment with code 24, suspending until the flow completes.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

suspend fun BeatPanelFragment.loadWaveData(clip: MediaInfo) {
    AudioSupport.createAudioFlow(clip.localPath, null)
        .collect(EventCollector(this, 24))
}
