/*
 * Suspends for 2500 ms, then hides the included binding's root with GONE, so it no longer takes up
 * layout space.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class HideViewDelayedCoroutine(
    private val fragment: HomeTabController
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(2500)
        fragment.tabsBinding.includedBinding.root.visibility = View.GONE
    }
}
