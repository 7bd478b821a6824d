/*
 * Loads the first page of popular stock videos or images, depending on the active tab, and caches
 * it as that tab's default list. The page index is set to 1 before the fetch, and it is set to -1
 * when the page is empty or holds fewer than 60 hits. A copy of the list goes through
 * addPlaceholder and is posted with the loading flag cleared. A missing response then triggers a
 * no-material toast on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.PixabayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StockMediaViewModel.loadMaterialList() {
    val list = ArrayList<MediaInfo>()
    val isVideo = isVideoTab
    if (isVideo) {
        videoPageIndex.set(1)

        val response = PixabayRepository.fetchPopularVideos(1)
        val videos = response?.hits
        // active is true only when the request returned no response at all; an empty hits list
        // leaves it false.
        active = response == null
        if (videos.isNullOrEmpty()) {
            videoPageIndex.set(-1)
        } else {
            videos.forEach {
                list.add(it.toMediaInfo())
            }
            // Example: 45 hits is below 60, so the index becomes -1, while exactly 60 hits leaves
            // it at 1.
            if (videos.size < 60) {
                videoPageIndex.set(-1)
            }
        }

        defaultVideoList = list
    } else {
        photoPageIndex.set(1)

        val response = PixabayRepository.fetchPopularImages(1)
        val photos = response?.hits
        active = response == null
        if (photos.isNullOrEmpty()) {
            photoPageIndex.set(-1)
        } else {
            photos.forEach {
                list.add(it.toMediaInfo())
            }
            if (photos.size < 60) {
                photoPageIndex.set(-1)
            }
        }

        defaultPhotoList = list
    }
    // The copy keeps placeholder additions out of the cached default list.
    val mediaList = list.toMutableList()
    addPlaceholder(mediaList)
    // postValue is used because this may run off the main thread.
    isSearchLoading.postValue(false)
    resultLiveData.postValue(Pair(true, mediaList))
    if (active) {
        // A Toast must be shown on the main thread, hence the context switch.
        withContext(Dispatchers.Main.immediate) { showNoMaterialToast() }
    }
}
