/*
 * True, boxed as Any?, when the item's id equals the captured VideoItem's id; the argument must be
 * a VideoItem.
 */
package com.synerix.android.mvmaker.mveditor.history

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class VideoItemIdMatcher(
    private val videoItem: VideoItem
) : functions.Block1 {
    override fun invoke(item: Any?): Any? {
        return (item as VideoItem).id == videoItem.id
    }
}
