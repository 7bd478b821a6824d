/*
 * Creates the player cache in a player_cache folder under external files. It falls back to
 * internal files when getExternalFilesDir returns null, and sizes an LRU evictor from the measured
 * space.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import java.io.File

internal class PlayerCacheCreator(
    private val factory: CacheDataSourceFactory2
) : () -> qa.u_2 {
    override fun invoke(): qa.u_2 {
        // Holds the factory's lock, so two callers cannot build a cache at the same moment.
        synchronized(factory) {
            val dir = (factory.appContext.getExternalFilesDir(null) ?: factory.appContext.filesDir).let {
                File(it, "player_cache")
            }

            val fileSpace = CacheDataSourceFactory2.getAvailableSpace(dir) * 1024

            // If the space is zero or negative, the limit is 104,857,600. Otherwise it is half the
            // space, for example 4,000,000 gives 2,000,000.
            val usedSpace = if (fileSpace <= 0) 100 * 1024 * 1024L else (fileSpace * 0.5f).toLong()
            return qa.u_2(
                dir, com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(usedSpace),
                d9.b_2(factory.appContext.applicationContext, "exoplayer_internal.db", null, 1)
            )
        }
    }
}
