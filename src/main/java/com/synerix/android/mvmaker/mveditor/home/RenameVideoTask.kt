/*
 * Deferred action that passes the fragment, the video item and the new name without extension to
 * ExportedVideoListFragment.saveVideoToGallery.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class RenameVideoTask(
    private val fragment: VideoListFragment,
    private val videoItem: VideoItem,
    private val newNameWithoutExt: String
) : Function0<Unit> {
    override fun invoke() {
        ExportedVideoListFragment.saveVideoToGallery(fragment, videoItem, newNameWithoutExt)
    }
}
