/*
 * Its accepts method returns false for any input; the NO_CACHE and noCacheStrategy instances are
 * shared.
 */
package app.cache;

public final  class RejectingCacheChecker implements CacheChecker{
    public static final RejectingCacheChecker NO_CACHE = new RejectingCacheChecker();
    public static final NeverCachePolicy noCacheStrategy = new NeverCachePolicy();
    @Override
    public boolean accepts(Object obj, CacheRequest request) {
        return false;
    }
}
