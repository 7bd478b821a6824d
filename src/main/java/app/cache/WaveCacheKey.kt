package app.cache

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * The disk-cache key of one audio file's wave data: the name of its ".wave" entry. The disk cache
 * (disk.LruDiskCache, Glide's DiskLruCacheWrapper) turns it into a safe file name through
 * [updateDiskCacheKey]; equal names are the same entry.
 */
data class WaveCacheKey(val key: String) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }
}
