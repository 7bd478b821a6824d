/*
 * Initialises the media database with the view's context, then returns whether the repository
 * judges the media valid, using the adapter's streaming context.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

suspend fun loadMediaInfo(view: View, info: MediaInfo, adapter: AlbumMediaAdapter): Boolean {
    MediaRepository.database.init(view.context)
    return MediaRepository.isMediaValid(adapter.streamingContext, info)
}
