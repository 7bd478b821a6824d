package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * The app's media cache for previews and shares: the player cache of the music repository (one
 * SimpleCache per folder, so every reader shares it).
 */
class MediaCacheProvider private constructor(context: Context) {

    private val repository = CacheDataSourceFactory2.getMusicRepository(context.applicationContext)

    /** The cache (made on first use). */
    val cache: Cache get() = repository.cacheSpace.value as Cache

    companion object {
        @Volatile
        private var instance: MediaCacheProvider? = null

        @JvmStatic
        fun getInstance(context: Context): MediaCacheProvider =
            instance ?: synchronized(this) {
                instance ?: MediaCacheProvider(context).also { instance = it }
            }
    }
}
