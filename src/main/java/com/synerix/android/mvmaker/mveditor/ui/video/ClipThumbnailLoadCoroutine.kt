/*
 * Runs MediaRepository.updateFormatSilently on an album item with the adapter's streamingContext,
 * after calling getAppDatabase on MediaRepository.lock with the view's context, and returns that
 * call's result.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

internal class ClipThumbnailLoadCoroutine(
    val it: View,
    val mediaInfo: MediaInfo,
    val adapter: AlbumMediaAdapter
) {
    suspend operator fun invoke() = run {
        MediaRepository.lock.getAppDatabase(it.context)
        MediaRepository.updateFormatSilently(adapter.streamingContext, mediaInfo)
    }
}
