/*
 * Loads the next page of green-screen videos from PixabayRepository, tags each item with provider
 * "greenscreen", and posts the list to stockListLiveData. nextPage is shared across calls: it is
 * incremented before each fetch and set to -1 once paging ends.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.PixabayRepository
import java.util.concurrent.atomic.AtomicInteger

internal class LoadGreenscreenPageCoroutine(val nextPage: AtomicInteger, val owner: StockMediaViewModel) {
    suspend operator fun invoke() {
        val dataList = arrayListOf<MediaInfo>()
        val max = 60
        val greenscreens = PixabayRepository.fetchGreenScreenVideos(nextPage.incrementAndGet())
        val videoList = greenscreens?.hits
        if (!videoList.isNullOrEmpty()) {
            videoList.forEach {
                it.toMediaInfo().apply {
                    provider = "greenscreen"
                }.let { info ->
                    dataList.add(info)
                }
            }
            // A page with fewer than 60 hits counts as the last one, e.g. 45 hits posts 45 items
            // and sets nextPage to -1. A null response leaves nextPage at its incremented value.
            if (videoList.size < max) {
                nextPage.set(-1)
            }
        } else if (greenscreens != null) {
            nextPage.set(-1)
        }
        // isRefreshing is cleared on every path, even when nothing is posted.
        owner.isRefreshing.postValue(false)
        if (dataList.isNotEmpty()) {
            owner.stockListLiveData.postValue(dataList)
        }
    }
}
