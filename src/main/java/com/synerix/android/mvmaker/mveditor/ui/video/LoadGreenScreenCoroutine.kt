/*
 * Loads the first page of green-screen videos from PixabayRepository and tags each one as a
 * green-screen MediaInfo. The results go to the stock view model. The page index is set to -1 to
 * stop paging when a page is short, or when a non-null result has no hits. The list, possibly
 * empty, and the cleared loading flag are posted on every run.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.PixabayRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadGreenScreenCoroutine(private val viewModel: StockMediaViewModel
) : suspend CoroutineScope.() -> Unit

{
    /** The form the stock view model starts (with the continuation slot it passes as null). */
    constructor(viewModel: StockMediaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

     suspend operator fun invoke() {
        val list = ArrayList<MediaInfo>()
        val pixabayBean = PixabayRepository.fetchGreenScreenVideos(1)
        val hits = pixabayBean?.hits
        if (!hits.isNullOrEmpty()) {
            for (material in hits) {
                val mediaInfo = material.toMediaInfo().apply {
                    provider = "greenscreen"
                }
                list.add(mediaInfo)
            }
            // A short page means there is nothing more to load
            if (hits.size < 60) {
                // For example, 45 hits ends paging, while exactly 60 leaves the index as it was.
                viewModel.stockPageIndex.set(-1)
            }
        } else {
            // A null result leaves the page index untouched.
            if (pixabayBean != null) {
                viewModel.stockPageIndex.set(-1)
            }
        }
        // postValue lets this run off the main thread; observers get the list on the main thread.
        viewModel.stockListLiveData.postValue(list)
        viewModel.isLoadingMore.postValue(false)
    }
}
