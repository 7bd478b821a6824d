package session

import disk.LruDiskCache

/**
 * The process-wide holder of the audio wave disk cache (AudioSupport's session): [cache] and
 * [diskCache] are the same cache.
 */
class AudioSession(@JvmField val diskCache: LruDiskCache) {
    fun cache(): LruDiskCache = diskCache
}
