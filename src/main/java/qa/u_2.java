/*
 * Wraps one ExoPlayer SimpleCache and exposes it two ways: through the LocalMediaCache interface
 * and through the short-named lookups g, h, j and c.o. Every method hands its call straight to
 * that single cache, so all views agree with whatever has been written. Index is an inner class,
 * so c reads the same cache as the outer methods. Reads and writes follow SimpleCache's lock
 * order: startReadWrite, then startFile and commitFile, then releaseHoleSpan.
 */
package qa;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.NavigableSet;
import java.util.Set;

/**
 * The music and video cache on disk (ExoPlayer's SimpleCache, which is final: this hands every
 * call on to it), with the short names its callers use: g(position, length, key) = cached bytes,
 * h(key, position, length) = cached length, j(key, position, length) = whether all is cached;
 * c.o(key) = what is cached for key (its spans in c).
 */
public final class u_2 implements mediacache.LocalMediaCache {

    /**
     * The only state; every method here goes through it, so it lives exactly as long as this
     * object.
     */
    private final SimpleCache cache;

    /** The cached content of each key. */
    public final Index c = new Index();

    public u_2(File dir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        // ExoPlayer lets only one SimpleCache use a directory at a time, so a second u_2 on the
        // same dir needs release() on the first.
        this.cache = new SimpleCache(dir, evictor, databaseProvider);
    }

    /**
     * Takes position and length before key, while h and j take key first. For example, g(0, 1024,
     * "k") counts how many of the first 1024 bytes of "k" are cached.
     */
    public long g(long position, long length, String key) {
        return cache.getCachedBytes(key, position, length);
    }

    /**
     * Gives the length of the cached block starting at position, capped at length; SimpleCache
     * returns a negative hole length when position itself is not cached.
     */
    public long h(String key, long position, long length) {
        return cache.getCachedLength(key, position, length);
    }

    /**
     * Same as isCached: true only when every byte of position..position+length is cached.
     */
    public boolean j(String key, long position, long length) {
        return cache.isCached(key, position, length);
    }

    /** What is cached under each key. */
    public final class Index {
        /** The content cached for key, or null when nothing is. */
        public Content o(String key) {
            NavigableSet<CacheSpan> spans = cache.getCachedSpans(key);
            // An empty span set becomes null, so callers test presence with a null check rather
            // than isEmpty.
            return spans.isEmpty() ? null : new Content(spans);
        }
    }

    /** One key's cached content: its spans (c). */
    public static final class Content {
        public final NavigableSet<CacheSpan> c;

        Content(NavigableSet<CacheSpan> spans) {
            this.c = spans;
        }
    }

    @Override
    public long getUid() {
        return cache.getUid();
    }

    @Override
    public void release() {
        cache.release();
    }

    @Override
    public NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        return cache.addListener(key, listener);
    }

    @Override
    public void removeListener(String key, Listener listener) {
        cache.removeListener(key, listener);
    }

    @Override
    public NavigableSet<CacheSpan> getCachedSpans(String key) {
        return cache.getCachedSpans(key);
    }

    @Override
    public Set<String> getKeys() {
        return cache.getKeys();
    }

    @Override
    public long getCacheSpace() {
        return cache.getCacheSpace();
    }

    @Override
    public CacheSpan startReadWrite(String key, long position, long length) throws InterruptedException, CacheException {
        // Blocks until the span's lock is free.
        return cache.startReadWrite(key, position, length);
    }

    @Override
    public CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException {
        // Returns null instead of waiting when another reader or writer holds the span.
        return cache.startReadWriteNonBlocking(key, position, length);
    }

    @Override
    public File startFile(String key, long position, long length) throws CacheException {
        // Only valid while holding the hole span from startReadWrite; the file is written and then
        // handed to commitFile.
        return cache.startFile(key, position, length);
    }

    @Override
    public void commitFile(File file, long length) throws CacheException {
        cache.commitFile(file, length);
    }

    @Override
    public void releaseHoleSpan(CacheSpan holeSpan) {
        // Gives back the lock taken by startReadWrite; without it, later blocking reads of the
        // range wait forever.
        cache.releaseHoleSpan(holeSpan);
    }

    @Override
    public void removeResource(String key) {
        cache.removeResource(key);
    }

    @Override
    public void removeSpan(CacheSpan span) {
        cache.removeSpan(span);
    }

    @Override
    public boolean isCached(String key, long position, long length) {
        return cache.isCached(key, position, length);
    }

    @Override
    public long getCachedLength(String key, long position, long length) {
        return cache.getCachedLength(key, position, length);
    }

    @Override
    public long getCachedBytes(String key, long position, long length) {
        return cache.getCachedBytes(key, position, length);
    }

    @Override
    public void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException {
        cache.applyContentMetadataMutations(key, mutations);
    }

    @Override
    public ContentMetadata getContentMetadata(String key) {
        return cache.getContentMetadata(key);
    }
}
