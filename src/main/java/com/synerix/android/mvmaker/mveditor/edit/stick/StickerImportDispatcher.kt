/*
 * Routes picked media: GIFs go to handleSelectedMedia, and all other media become photo stickers.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.content.Context
import com.synerix.android.media.editorbase.base.MediaInfo
import stickerpanel.StickerListener

internal class StickerImportDispatcher(
    private val context: Context,
    private val info: MediaInfo,
    private val viewModel: StickerViewModel,
    private val stickerListener: StickerListener
) {
    suspend fun dispatch() {
        // The whole string must match gif in any case, so GIF matches but image/gif takes the
        // photo path.
        if (info.mimeType.equals("gif", ignoreCase = true)) {
            viewModel.handleSelectedMedia(context, info, stickerListener)
        } else {
            viewModel.addPhotoSticker(context, info, stickerListener)
        }
    }
}
