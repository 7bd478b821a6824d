/*
 * Fills an event bundle with the confirmed cover type and with the caption and sticker counts of
 * the dialog's cover, each stored as a string.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.os.Bundle
import com.synerix.android.media.editorbase.base.CoverInfo

class CoverEventBundleFiller(private val dialog: CoverBottomDialog, private val type: String) :
    Function1<Bundle, Unit> {
    override operator fun invoke(arg: Bundle) {
        arg.putString("type", type)
        val coverInfo: CoverInfo? = dialog.coverInfo
        // A missing cover or list counts as 0; for example, three captions give "3".
        val textNum = coverInfo?.captionJsonModelList?.size ?: 0
        arg.putString("text_num", textNum.toString())
        val stickerNum = dialog.coverInfo?.stickerList?.size ?: 0
        arg.putString("sticker_num", stickerNum.toString())
    }
}
