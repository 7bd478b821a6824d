/*
 * Requests a stock page on the IO dispatcher, picking one of four page indexes from the tab and
 * the keyword. It returns early when isLoading.d() is true or when that index holds -1.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.bumptech.glide.c_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RetryDownloadAction(private val fragment: VideoFragment) :
    () -> Unit {
    override operator fun invoke() {
        val viewModel = fragment.stockViewModel
        if (viewModel.isLoading.d() == true) return
        val isVideo = viewModel.isVideoTab
        val query = viewModel.keyword
        // A blank keyword selects the browse index and any other keyword the search one; for
        // example, keyword "cat" on the photo tab uses searchPhotoPageIndex.
        val pageIndex = when {
            query.isBlank() -> {
                when {
                    isVideo -> viewModel.videoPageIndex
                    else -> viewModel.photoPageIndex
                }
            }
            else -> {
                when {
                    isVideo -> viewModel.searchVideoPageIndex
                    else -> viewModel.searchPhotoPageIndex
                }
            }
        }
        // -1 marks that no further page can be loaded
        if (pageIndex.get() == -1) return
        viewModel.isLoading.i(true)
        c_2.Z(viewModel).launch(Dispatchers.IO, block = LoadStockPageJob(viewModel, isVideo, pageIndex))
    }
}
