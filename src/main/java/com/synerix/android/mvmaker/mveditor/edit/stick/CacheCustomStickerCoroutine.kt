/*
 * Inserts the custom sticker only when no row matches the params' urlMd5, and runCatching turns
 * any database exception into a failed Result instead of throwing.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import app.sticker2.CustomSticker
import app.sticker.CafParams

internal suspend fun cacheCustomSticker(
    cafParamBean: CafParams,
    customSticker: CustomSticker
) = runCatching {
    if (AppDatabaseHolder.getDatabase().customStickerDao().findByUrlMd5(cafParamBean.urlMd5) == null) {
        AppDatabaseHolder.getDatabase().customStickerDao().insert(customSticker)
    }
}
