package qa

/** ExoPlayer's CacheSpan (a cached range of one key, kept in a file) under its short name. */
typealias i_2 = com.google.android.exoplayer2.upstream.cache.CacheSpan
