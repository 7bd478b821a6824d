/*
 * When invoked, passes the given video list to the fragment's scanVideosIntoMediaStore as a
 * no-argument callback.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class ReplaceVideosAction(
    private val fragment: VideoListFragment,
    private val videos: List<VideoItem>
) : () -> Unit {
    
    override fun invoke() {
        // Passes the list through unchanged.
        fragment.scanVideosIntoMediaStore(videos)
    }
    
}
