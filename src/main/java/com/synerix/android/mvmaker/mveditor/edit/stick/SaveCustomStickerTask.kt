/*
 * Inserts the custom sticker only when no row with the same URL MD5 exists yet. runCatching
 * swallows any failure in the lookup or the insert.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import app.sticker2.CustomSticker

internal class SaveCustomStickerTask(
    private val urlMd5: String,
    private val customSticker: CustomSticker
) {
    suspend fun save() {
        runCatching {
            if (AppDatabaseHolder.getDatabase().customStickerDao()
                    .findByUrlMd5(urlMd5) == null
            ) {
                AppDatabaseHolder.getDatabase().customStickerDao()
                    .insert(
                        customSticker
                    )
            }
        }
    }
}
