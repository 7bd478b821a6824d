/*
 * View extension that initialises the media database from the view's context. It then returns the
 * repository's silent format update of the media, using the adapter's streaming context.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

suspend fun View.probeMediaInfo(info: MediaInfo, adapter: AlbumMediaAdapter) = run {
    MediaRepository.database.init(context)
    MediaRepository.updateFormatSilently(adapter.streamingContext, info)
}
