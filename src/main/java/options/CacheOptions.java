package options;

import app.cache.CacheChecker;
import app.cache.CacheRequest;

/**
 * The checker app.cache.DiskCachePolicy shares among every image not served from memory: it
 * carries the policy's mode and switch, and accepts data only while enabled.
 */
public class CacheOptions implements CacheChecker {
    public int mode;
    public boolean enabled;

    @Override
    public boolean accepts(Object data, CacheRequest request) {
        return enabled && data != null;
    }
}
