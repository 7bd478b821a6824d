/*
 * Returns the shared rejecting checker for every strategy.
 */
package app.cache;

import caching.CacheStrategy;

public final class NeverCachePolicy implements CacheStrategyProvider {
    @Override
    public CacheChecker strategyFor(CacheStrategy strategy) {
        return RejectingCacheChecker.NO_CACHE;
    }
}
