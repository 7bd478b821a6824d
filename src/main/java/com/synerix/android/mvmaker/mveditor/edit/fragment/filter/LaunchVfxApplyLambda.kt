/*
 * Applies loaded filter lists to the panel: it launches with launchWhenStarted, so the body waits
 * until the lifecycle is at least started, then runs FilterLoadCoroutine with the fragment and
 * lists on the main dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchVfxApplyLambda(private val fragment: FilterPanelFragment) : Function1<FilterLists, Unit> {
    override fun invoke(listWithBlank: FilterLists) {
        kotlinx.coroutines.f0_2.i(fragment).launchWhenStarted {
            withContext(Dispatchers.Main) { FilterLoadCoroutine(fragment, listWithBlank) }
        }
    }
}
