/*
 * Looks up a cached custom sticker by its urlMd5 key in the app database, returning null on a miss
 * or any failure.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder

internal class StickerCacheLookup(private val urlMd5: String) {
    suspend operator fun invoke(): app.sticker2.CustomSticker? {
        return try {
            AppDatabaseHolder.getDatabase().stickerDao().findByUrlMd5(urlMd5)
        } catch (t: Throwable) {
            null
        }
    }
}
