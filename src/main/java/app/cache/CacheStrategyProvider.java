/*
 * Maps a CacheStrategy to the CacheChecker that handles it.
 */
package app.cache;

import caching.CacheStrategy;

public interface CacheStrategyProvider {
    CacheChecker strategyFor(CacheStrategy strategy);
}
