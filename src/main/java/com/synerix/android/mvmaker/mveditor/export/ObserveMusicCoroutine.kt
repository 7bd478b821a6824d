/*
 * Collects the home view model's event flow with a StateCollector bound to the export activity.
 * collect suspends until the flow completes or the scope is cancelled, so this coroutine does not
 * return earlier.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveMusicCoroutine(private val activity: ExportActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val homeViewModel: HomeViewModel = activity.homeViewModel
        homeViewModel.eventFlow.collect(StateCollector(activity, 10))
    }


}
