/*
 * Starts loading the next stock page on an IO coroutine in the stock view model's scope.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadNextPageAction(private val fragment: VideoFragment) : () -> Unit {
    override fun invoke() {
        val this_loadNextPage = fragment
        val this_apply = this_loadNextPage.stockViewModel
        // Returns early while a load is running or when stockPageIndex is -1.
        if ((this_apply.isRefreshing
                .value == true || this_apply.stockPageIndex
                .get() == -1)
        ) {
            return
        }
        // The flag is set before launching, so a second call made before the coroutine runs
        // returns early.
        this_apply.isRefreshing
            .setValue(true)
        this_apply.viewModelScope
            .launch(Dispatchers.IO) {
                LoadGreenscreenPageCoroutine(this_apply.stockPageIndex, this_apply)
                    .invoke()
            }
    }
}
