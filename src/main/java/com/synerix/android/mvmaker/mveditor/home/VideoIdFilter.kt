/*
 * Predicate that keeps video items whose id appears in the given list.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class VideoIdFilter(private val videoIds: ArrayList<String>) : (VideoItem) -> Boolean {
    override fun invoke(item: VideoItem) = videoIds.contains(item.id)
}
