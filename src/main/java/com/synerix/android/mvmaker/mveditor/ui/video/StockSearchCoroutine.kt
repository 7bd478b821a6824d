/*
 * Runs the first page of a stock search and publishes the results, fetching videos or images
 * depending on the view model's tab. Each branch logs an event, fetches page 1 at 60 per page and
 * stores the converted list. Both branches then post loading as false and post the results with
 * placeholders added.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.PixabayRepository

suspend fun searchStock(viewModel: StockMediaViewModel, text: String) {
    val mediaInfoList = ArrayList<MediaInfo>()
    if (viewModel.isVideoTab) {
        com.google.common.base.m_2.l0("ve_3_video_stock_search", PixabayVideoEventParams(text))
        val response = PixabayRepository.fetchVideos(1, 60, text)
        // active becomes true only when no response came back.
        viewModel.active = response == null
        val list = response?.hits
        if (!list.isNullOrEmpty()) {
            for (item in list) mediaInfoList.add(item.toMediaInfo())
            // A short page ends paging: for example, 45 hits, fewer than 60, set the index to -1.
            // An empty non-null response also sets it, while a null response leaves it unchanged.
            if (list.size < 60) viewModel.searchVideoPageIndex.set(-1)
        } else if (response != null) {
            viewModel.searchVideoPageIndex.set(-1)
        }
        viewModel.searchVideoList = mediaInfoList
    } else {
        com.google.common.base.m_2.l0("ve_3_video_stock_search", PixabayImagesBundleSetter(text))
        val response = PixabayRepository.fetchImages(1, 60, text)
        viewModel.active = response == null
        val list = response?.hits
        if (!list.isNullOrEmpty()) {
            for (item in list) mediaInfoList.add(item.toMediaInfo())
            if (list.size < 60) viewModel.searchPhotoPageIndex.set(-1)
        } else if (response != null) {
            viewModel.searchPhotoPageIndex.set(-1)
        }
        viewModel.searchPhotoList = mediaInfoList
    }
    // toMutableList copies the list, so addPlaceholder does not change the stored search list.
    val filtered = mediaInfoList.toMutableList().apply(viewModel::addPlaceholder)
    viewModel.isSearchLoading.postValue(false)
    viewModel.resultLiveData.postValue(Pair(true, filtered))
}
