/*
 * Groups loaded videos and images into albums by bucket name and posts the album list to the view
 * model's mediaItems LiveData. groupAlbums puts an all-media album first and marks it, followed by
 * one group per non-empty bucket name. AlbumGroupingCoroutine runs groupAlbums as a coroutine
 * block.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import app.project.MediaGroup
import com.synerix.android.media.editorbase.base.MediaInfo

suspend fun groupAlbums(viewModel: AlbumViewModel, videoList: List<MediaInfo>, imageList: List<MediaInfo>, albumString: String) {
    val combined = videoList + imageList
    // The set keeps one group per distinct bucket and keeps first-seen order, videos first. For
    // example, buckets A, B, A, C give the groups A, B, C.
    val bucketNames = combined.map(MediaInfo::bucketName).toSet()
    val groups = ArrayList<MediaGroup>()
    for (bucketName in bucketNames) {
        // Items with an empty bucket name get no group of their own, but they still appear in the
        // all-media album.
        if (bucketName.length <= 0) continue
        groups.add(
            MediaGroup(
                bucketName,
                videoList.filter { bucketName == it.bucketName },
                imageList.filter { bucketName == it.bucketName },
                viewModel.isActive
            )
        )
    }
    // The album holding all media comes first and is marked as selected.
    val albumList = listOf(MediaGroup(albumString, videoList, imageList, viewModel.isActive)) + groups
    albumList.getOrNull(0)?.changed = true
    // postValue lets this run off the main thread. If it is posted again before observers run,
    // they see only the latest list.
    viewModel.mediaItems.postValue(albumList)
}

/**
 * groupAlbums launched on the default dispatcher by the album load collector. The continuation
 * argument is not used.
 */
class AlbumGroupingCoroutine(
    private val viewModel: AlbumViewModel,
    private val videoList: List<MediaInfo>,
    private val imageList: List<MediaInfo>,
    private val albumString: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        groupAlbums(viewModel, videoList, imageList, albumString)
    }
}
