/*
 * Checks on a coroutine whether an album item's media is valid, after calling getAppDatabase on
 * MediaRepository.lock with the item view's context, and returns the result of isMediaValid.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

internal class ClipFrameLoadCoroutine(val it: View, val mediaInfo: MediaInfo, val adapter: AlbumMediaAdapter) {
    suspend operator fun invoke() = run {
        MediaRepository.lock.getAppDatabase(it.context)
        MediaRepository.isMediaValid(adapter.streamingContext, mediaInfo)
    }

}
