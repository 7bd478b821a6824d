/*
 * Loads one more page from PixabayRepository, picking popular or keyword search by keyword and
 * videos or images by keepVideo. New hits are appended to a copy of the matching cached list and
 * also collected in addList. nextPage is a shared page counter, where -1 means no pages remain.
 * Results are stored and published only if the keyword and tab still match.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.PixabayRepository
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun StockMediaViewModel.loadNextPage(keepVideo: Boolean, nextPage: AtomicInteger) {
    // Snapshot taken before any suspending fetch; it is compared at the end to drop results for a
    // search that changed in the meantime.
    val keyword = keyword
    val currentList = if (keyword.isBlank()) {
        if (keepVideo) defaultVideoList.toMutableList() else defaultPhotoList.toMutableList()
    } else {
        if (keepVideo) searchVideoList.toMutableList() else searchPhotoList.toMutableList()
    }

    val addList = ArrayList<MediaInfo>()
    if (keepVideo) {
        if (keyword.isBlank()) {
            // incrementAndGet advances the counter before the request, so a counter at 0 asks for
            // page 1.
            val response = PixabayRepository.fetchPopularVideos(nextPage.incrementAndGet())
            val hits = response?.hits
            if (!hits.isNullOrEmpty()) {
                for (hit in hits) {
                    val info = hit.toMediaInfo()
                    currentList.add(info)
                    addList.add(info)
                }
                // A short page ends paging: 45 hits sets nextPage to -1, while exactly 60 leaves
                // it for the next call. An empty but non-null response also ends it; a null
                // response does not.
                if (hits.size < 60) {
                    nextPage.set(-1)
                }
            } else if (response != null) {
                nextPage.set(-1)
            }
            // Default lists are written back here, before the keyword check, while search lists
            // wait until the keyword is confirmed unchanged.
            defaultVideoList = currentList
        } else {
            val response = PixabayRepository.fetchVideos(
                nextPage.incrementAndGet(),
                60,
                this.keyword
            )
            val hits = response?.hits
            if (!hits.isNullOrEmpty()) {
                for (hit in hits) {
                    val info = hit.toMediaInfo()
                    currentList.add(info)
                    addList.add(info)
                }
                if (hits.size < 60) {
                    nextPage.set(-1)
                }
            } else if (response != null) {
                nextPage.set(-1)
            }
        }
    } else {
        if (keyword.isBlank()) {
            val response = PixabayRepository.fetchPopularImages(nextPage.incrementAndGet())
            val hits = response?.hits
            if (!hits.isNullOrEmpty()) {
                for (hit in hits) {
                    val info = hit.toMediaInfo()
                    currentList.add(info)
                    addList.add(info)
                }
                if (hits.size < 60) {
                    nextPage.set(-1)
                }
            } else if (response != null) {
                nextPage.set(-1)
            }
            defaultPhotoList = currentList
        } else {
            val response = PixabayRepository.fetchImages(
                nextPage.incrementAndGet(),
                60,
                keyword
            )
            val hits = response?.hits
            if (!hits.isNullOrEmpty()) {
                for (hit in hits) {
                    val info = hit.toMediaInfo()
                    currentList.add(info)
                    addList.add(info)
                }
                if (hits.size < 60) {
                    nextPage.set(-1)
                }
            } else if (response != null) {
                nextPage.set(-1)
            }
        }
    }
    // Loading is cleared on every path, even when the results below are discarded.
    isLoading.value = false
    if (this.keyword != keyword) return

    if (keepVideo) {
        if (keyword.isNotBlank()) {
            searchVideoList = currentList
        }
    } else {
        if (keyword.isNotBlank()) {
            searchPhotoList = currentList
        }
    }

    // New items reach resultLiveData only when they belong to the tab now shown; an empty addList
    // publishes nothing.
    if (keepVideo != isVideoTab) return
    if (addList.isNotEmpty()) {
        resultLiveData.value = Pair(false, addList)
    }
}
