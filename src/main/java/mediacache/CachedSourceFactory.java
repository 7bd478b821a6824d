package mediacache;

import com.google.android.exoplayer2.upstream.cache.Cache;

/** A source reading through a media cache: a = the cache, cache = the same as the program's MediaCache. */
public abstract class CachedSourceFactory {

    public final Cache a;

    public final MediaCache cache;

    protected CachedSourceFactory(Cache cache) {
        this.a = cache;
        this.cache = cache instanceof MediaCache ? (MediaCache) cache : null;
    }
}
