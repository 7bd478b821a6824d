package com.synerix.android.mvmaker.mveditor.ui.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The stock tab's first load, launched on IO when the tab is first opened: the stock categories
 * and their items from the database (StockListLoader), for the video and image lists the screen
 * shows. The continuation argument of the launching call is not used.
 */
internal class StockDataLoadJob(
    private val viewModel: StockMediaViewModel,
    private val showVideos: Boolean,
    private val showImages: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StockListLoader(viewModel, showVideos, showImages).load()
    }
}
