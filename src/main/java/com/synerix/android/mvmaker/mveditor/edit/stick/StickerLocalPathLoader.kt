/*
 * Loads and compresses the image at the media's localPath via BitmapHelper, passing false as its
 * second argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.BitmapHelper

internal class StickerLocalPathLoader(private val info: MediaInfo) {
    suspend operator fun invoke() = BitmapHelper.compressImage(info.localPath, false)
}
