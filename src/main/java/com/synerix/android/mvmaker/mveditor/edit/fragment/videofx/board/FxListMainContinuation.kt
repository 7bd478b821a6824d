package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread end of the board's load (CategoryLoadContinuation): the loaded effects become
 * allItems and the load is over (isLoading false, isLoaded true), so onCreate starts no second
 * load. The continuation is the compiled callers' and is not used.
 */
class FxListMainContinuation(
    private val viewModel: VideoFxBoardViewModel,
    private val fxList: List<Any>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.allItems = fxList
        viewModel.isLoading = false
        viewModel.isLoaded = true
    }
}
