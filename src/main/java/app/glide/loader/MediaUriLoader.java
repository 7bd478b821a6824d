/*
 * Glide model loader for content uris that belong to the media store on Android 10 and later. For
 * each such uri it builds load data keyed by the uri and fetched by a MediaUriFetcher. The fetcher
 * receives both delegate loaders, the requested size, the options and the data class this loader
 * was made for.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;

import key.WaveCacheKey;

import model.LoadData;
import model.ModelLoader;

import option.Options;

public final class MediaUriLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final ModelLoader mediaStoreLoader;
    public final Class dataClass;

    public MediaUriLoader(Context context, ModelLoader fileLoader, ModelLoader mediaStoreLoader, Class dataClass) {
        // Only the application context is kept, so the loader holds no shorter-lived context such
        // as an Activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.mediaStoreLoader = mediaStoreLoader;
        this.dataClass = dataClass;
    }

    // Only media store uris on Android 10 and later are handled here
    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && MediaEditUtils.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The cache key is built from the uri alone, so requests for one uri at different sizes
        // share a key.
        return new LoadData(new WaveCacheKey(uri), new MediaUriFetcher(this.appContext, this.fileLoader, this.mediaStoreLoader, uri, width, height, options, this.dataClass));
    }
}
