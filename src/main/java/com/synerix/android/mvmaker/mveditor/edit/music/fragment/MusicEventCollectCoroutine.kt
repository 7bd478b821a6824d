/*
 * Suspending block that collects the fragment's musicViewModel.events flow, handing each emitted
 * event to an EventCollector built from the fragment and 26.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

class MusicEventCollectCoroutine(private val fragment: LocalMusicFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting never completes on its own
        fragment.musicViewModel.events.flow.collect(EventCollector(fragment, 26))
    }
}
