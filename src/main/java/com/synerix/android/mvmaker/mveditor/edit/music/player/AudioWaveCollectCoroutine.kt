/*
 * Streams waveform data for an excerpt player's audio. Invoking the object builds a flow with
 * AudioSupport.createAudioFlow from the item's file path and waveform parameters. It then collects
 * that flow with a StateCollector bound to the fragment and the argument 2. collectAudioWave wraps
 * the call in coroutineScope, so the caller suspends until the collection ends.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import kotlinx.coroutines.CoroutineScope

class AudioWaveCollectCoroutine(
    private val audio: AudioItemComponent,
    private val fragment: ExcerptPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AudioSupport.createAudioFlow(audio.item.filePath, audio.item.waveformParam)
            .collect(StateCollector(fragment, 2))
    }
}

/** Loads the excerpt page's waveform for [item] (see AudioWaveCollectCoroutine). */
suspend fun ExcerptPlayerFragment.collectAudioWave(item: AudioItemComponent) =
    kotlinx.coroutines.coroutineScope { AudioWaveCollectCoroutine(item, this@collectAudioWave).invoke(this) }
