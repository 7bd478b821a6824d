package disk

import app.storage.CompressUiState
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper

/**
 * A disk cache with least-recently-used eviction, kept in the folder of [folder] and capped at
 * [maxSize] bytes: Glide's DiskLruCacheWrapper. get(key) gives the entry's file (null when
 * absent), put(key, writer) has the writer fill a new entry's file.
 */
class LruDiskCache(folder: CompressUiState, maxSize: Long) :
    DiskLruCacheWrapper(folder.directory, maxSize)
