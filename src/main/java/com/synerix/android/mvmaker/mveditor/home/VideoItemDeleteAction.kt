/*
 * Runs with no arguments and opens the captured video item's project through the fragment, passing
 * null as the second argument.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class VideoItemDeleteAction(
    private val fragment: HomeFragmentBase,
    private val videoItem: VideoItem
) : () -> Unit {
    override fun invoke() {
        fragment.openVideoProject(videoItem, null)
    }
}
