/*
 * Suspends while the audio flow, built from the item's file path and cache path, is collected into
 * an AudioFlowCollector for the fragment.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioFlowCollectCoroutine(private val fragment: MusicPreviewFragment,private val audio: AudioItemComponent) {

    suspend operator fun invoke() {
            AudioSupport.createAudioFlow(audio.audio.filePath(), audio.audio.cachePath).collect(
                AudioFlowCollector(fragment, 1)
            )
    }
}
