/*
 * Publishes to resultLiveData a pair of lists, videos then images, taken from the first media
 * group marked changed, with a placeholder in front when the group asks for one.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import app.project.MediaGroup
import com.synerix.android.media.editorbase.base.MediaInfo

internal fun AlbumViewModel.selectedMediaPairs() {
        val mediaList = arrayListOf<List<MediaInfo>>()
        val mediaGroups = mediaItems.d() as List<MediaGroup>?
        val mediaGroup = mediaGroups?.firstOrNull { it.changed }
        var videoList: List<MediaInfo> = emptyList()
        if (mediaGroup != null) {
            val list = mediaGroup.videoList
            val collection = if (mediaGroup.prependPlaceholder) MediaGroup.withPlaceholder(list) else list
            // An empty list becomes one placeholder, so three videos and no images give [[v1, v2,
            // v3], [placeholder]]; with no changed group both lists stay empty.
            videoList = if (collection.isEmpty()) listOf(MediaGroup.placeholderMedia) else collection
        }
        var imageList: List<MediaInfo> = emptyList()
        if (mediaGroup != null) {
            val list = mediaGroup.imageList
            val collection = if (mediaGroup.prependPlaceholder) MediaGroup.withPlaceholder(list) else list
            imageList = if (collection.isEmpty()) listOf(MediaGroup.placeholderMedia) else collection
        }
        mediaList.add(videoList)
        mediaList.add(imageList)

        resultLiveData.i(mediaList)
    }
