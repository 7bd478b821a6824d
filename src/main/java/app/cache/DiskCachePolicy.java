/*
 * For MEMORY_CACHE, returns the shared checker that rejects everything. For any other strategy,
 * returns one CacheOptions built from the mode and enabled flag given to the constructor.
 */
package app.cache;

import caching.CacheStrategy;

import options.CacheOptions;

public final class DiskCachePolicy implements CacheStrategyProvider {
    public CacheOptions cachedOptions;
    public final int cacheMode;
    public final boolean enabled;

    public DiskCachePolicy(int cacheMode, boolean enabled) {

        this.cacheMode = cacheMode;
        this.enabled = enabled;
    }

    @Override
    public CacheChecker strategyFor(CacheStrategy strategy) {
        CacheChecker checker;
        // Memory requests never see the configured options; they always get the rejecting checker.
        if (strategy == CacheStrategy.MEMORY_CACHE) {
            checker = RejectingCacheChecker.NO_CACHE;
        } else {
            // Created lazily and reused for every later request
            if (this.cachedOptions == null) {
                CacheOptions newOptions = new CacheOptions();
                newOptions.mode = this.cacheMode;
                newOptions.enabled = this.enabled;
                this.cachedOptions = newOptions;
            }
            checker = this.cachedOptions;
        }
        return checker;
    }
}
