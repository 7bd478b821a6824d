/*
 * Forwards a new name string, together with the video item and fragment, to
 * VideoListFragment.saveVideoToGallery.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

internal class RenameVideoLambda(
    private val videoItem: VideoItem,
    private val fragment: VideoListFragment,
) : (String) -> Unit {
    override fun invoke(newName: String) {
        VideoListFragment.saveVideoToGallery(fragment, videoItem, newName)
    }
}
