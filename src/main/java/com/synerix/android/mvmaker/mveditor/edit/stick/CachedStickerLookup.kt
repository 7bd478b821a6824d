package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder

class CachedStickerLookup(private val urlMd5: String) {

    /**
     * Any exception from the query is swallowed and yields null.
     */
    suspend fun lookup() = runCatching {
        AppDatabaseHolder.getDatabase().stickerDao().findByUrlMd5(urlMd5)
    }.getOrNull()
}
