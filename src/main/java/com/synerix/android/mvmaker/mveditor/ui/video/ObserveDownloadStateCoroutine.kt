/*
 * Collects the download view model's read-only events into a StateCollector for the fragment, and
 * this coroutine stays suspended for as long as collection runs.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import kotlinx.coroutines.CoroutineScope

class ObserveDownloadStateCoroutine(private val fragment: DownloadProgressFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.downloadViewModel.readOnlyEvents.collect(StateCollector(fragment,21))
    }
}
