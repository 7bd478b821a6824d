/*
 * Predicate that matches any item whose id equals the captured item's id, compared with ==.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class SameIdFilter(private val videoItem: VideoItem) : Function1<VideoItem, Boolean> {
    override fun invoke(value: VideoItem): Boolean {
        val itemId = value.id
        return itemId == videoItem.id
    }
}
