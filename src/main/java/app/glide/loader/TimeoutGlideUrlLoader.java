/*
 * Glide model loader that accepts any model as a GlideUrl, may swap it for an equal instance held
 * in a shared LRU cache, and loads it with an HttpUrlFetcher. The fetcher's timeout comes from the
 * TIMEOUT option in the request options. When loaderCache is null, urls are used exactly as given.
 */
package app.glide.loader;

import cache.LruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import mlkit.common.ComponentHolder;

import java.util.ArrayDeque;

import model.GlideUrl;
import model.LoadData;
import model.ModelKey;
import model.ModelLoader;

import option.Option;
import option.Options;

public final class TimeoutGlideUrlLoader implements ModelLoader {
    /**
     * The value read from the load options under this option becomes the fetcher timeout.
     */
    public static final Option TIMEOUT = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ComponentHolder loaderCache;

    public TimeoutGlideUrlLoader(ComponentHolder loaderCache) {
        this.loaderCache = loaderCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Every model is accepted and buildLoadData casts it to GlideUrl, so this loader must only
        // be registered for GlideUrl models.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ComponentHolder componentHolder = this.loaderCache;
        if (componentHolder != null) {
            // A pooled key built from the url looks up an earlier equal url, so repeated urls
            // reuse the cached instance.
            ModelKey key = ModelKey.get(url);
            Object cached = ((LruCache) componentHolder.value).get(key);
            // The lookup key goes back to the shared pool once it is no longer needed
            ArrayDeque keyQueue = ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                // The first key was already offered back to the pool, so a new one is taken for
                // the stored entry.
                ModelKey newKey = ModelKey.get(url);
                ((LruCache) componentHolder.value).put(newKey, url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        // The url, cached or not, serves as the load key.
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }
}
