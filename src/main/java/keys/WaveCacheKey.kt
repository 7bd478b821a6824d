package keys

/** The wave-data disk-cache key (app.cache.WaveCacheKey) under the name the wave generator uses. */
typealias WaveCacheKey = app.cache.WaveCacheKey
