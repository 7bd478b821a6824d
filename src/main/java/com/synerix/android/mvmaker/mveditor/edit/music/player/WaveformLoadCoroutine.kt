/*
 * Suspends while it collects the flow AudioSupport builds from the item's localPath and
 * waveOption. Each value goes to a StateCollector bound to this fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.media.editorbase.meishe.audio.AudioSupport
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

suspend fun PreviewMusicFragment.loadWaveform(item: AudioItemComponent) {
    AudioSupport.createAudioFlow(item.audio.localPath(), item.audio.waveOption())
        .collect(StateCollector(this, 3))
}
