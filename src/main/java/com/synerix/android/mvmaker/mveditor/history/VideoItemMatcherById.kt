/*
 * Compares ids against the captured VideoItem; a null or non-VideoItem argument fails the cast
 * instead of returning false.
 */
package com.synerix.android.mvmaker.mveditor.history

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class VideoItemMatcherById(
    private val videoItem: VideoItem
) : functions.Block1 {
    override fun invoke(item: Any?): Any? {
        return (item as VideoItem).id == videoItem.id
    }
}
