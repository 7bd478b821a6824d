package caching;

/**
 * Where a loaded image came from, handed to app.cache.CacheStrategyProvider to pick the checker
 * its display runs through: an image served from the memory cache is shown as it is.
 */
public enum CacheStrategy {
    LOCAL,
    REMOTE,
    DISK_CACHE,
    MEMORY_CACHE
}
