package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder

class CachedStickerLookup(private val urlMd5: String) {
    companion object {
        /** The cached sticker saved under [urlMd5] (the download URL without its query), or null. */
        suspend fun lookup(urlMd5: String): app.sticker2.CustomSticker? = CachedStickerLookup(urlMd5).lookup()
    }

    /**
     * Any exception from the query is swallowed and yields null.
     */
    suspend fun lookup() = runCatching {
        AppDatabaseHolder.getDatabase().stickerDao().findByUrlMd5(urlMd5)
    }.getOrNull()
}
