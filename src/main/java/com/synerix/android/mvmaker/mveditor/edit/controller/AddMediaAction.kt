/*
 * Suspends until the bottom menu adapter holds at least one item, checking every 10 ms, and then
 * tells the edit fragment that its menu has loaded.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AddMediaAction(private val adapter: BottomMenuAdapter, private val editFragment: EditFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Poll until the menu adapter has been filled
        while (adapter.menuItems.isEmpty()) {
            delay(10L)
        }
        editFragment.onMenuLoaded()
    }
}
