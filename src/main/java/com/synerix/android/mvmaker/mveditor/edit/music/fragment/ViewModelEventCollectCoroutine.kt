/*
 * Collects the owner's music view model event stream, passing each event to an EventCollector
 * bound to the owner. ResumedLifecycleCoroutine2 hands this block to repeatOnLifecycle with the
 * RESUMED state.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope

internal class ViewModelEventCollectCoroutine(private val owner: AlbumLoadTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting never completes; the coroutine only ends by cancellation.
        owner.musicViewModel.eventHub.events.collect(EventCollector(owner, 29))
    }
}
