/*
 * Fills an event bundle with the sticker's type and id. It is used when adding a sticker fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import app.sticker.StickerInfoBean as StickerInfo

class StickerEventParams(val bean: StickerInfo) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", bean.stickerType)
        bundle.putString("sticker_id", bean.infoBean.id)
    }
}
