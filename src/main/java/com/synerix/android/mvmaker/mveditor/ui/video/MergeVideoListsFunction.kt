package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class MergeVideoListsFunction(private val albumViewModel: AlbumViewModel) {
    /**
     * Returns exactly two lists in a fixed order: index 0 holds videos, index 1 holds images,
     * either of which may be empty.
     */
    suspend operator fun invoke(
        videoList: List<MediaInfo>,
        imageList: List<MediaInfo>,
        ): List<List<MediaInfo>> {
        // Both lists are kept only when both flags are set; otherwise the other side is emptied
        return if (albumViewModel.videoEnabled && albumViewModel.imageEnabled) {
            listOf(videoList, imageList)
        } else if (albumViewModel.videoEnabled) {
            listOf(
                videoList,
                emptyList()
            )
        } else {
            // Reached whenever canCompress is false, whatever canOptimize is, so images are kept
            // and videos dropped.
            listOf(
                emptyList(),
                imageList
            )
        }
    }
}
