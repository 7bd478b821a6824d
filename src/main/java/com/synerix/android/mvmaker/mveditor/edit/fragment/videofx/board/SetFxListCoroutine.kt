/*
 * Coroutine body that puts a new effect list on the board view model and marks it as not loaded
 * and refreshing, without suspending.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import app.template.FxDetail
import kotlinx.coroutines.CoroutineScope

class SetFxListCoroutine(
    private val viewModel: VideoFxBoardViewModel,
    private val fxList: List<FxDetail>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            allItems = fxList
            isLoaded = false
            isRefreshing = true
        }
    }
}
