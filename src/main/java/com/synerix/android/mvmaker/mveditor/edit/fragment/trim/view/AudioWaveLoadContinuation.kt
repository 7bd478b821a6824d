/*
 * Streams audio data for the media's local path into an AudioTrimTrackView by collecting the
 * AudioSupport flow with an EventCollector.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

class AudioWaveLoadContinuation(private val mediaInfo: MediaInfo, private val view: AudioTrimTrackView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes, passing null and 16 through as given.
        AudioSupport.createAudioFlow(mediaInfo.localPath, null).collect(EventCollector(view, 16))
    }
}
