package app.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide's request options under the name RequestWrapper extends: the image loads apply a
 * RequestWrapper to a Glide request builder, and equality and hash come from Glide's options.
 */
public abstract class RequestBase extends BaseRequestOptions<RequestBase> {
    /** Whether the load skips the memory cache (Glide's skipMemoryCache). */
    public RequestBase setFlag(boolean skipMemoryCache) {
        return skipMemoryCache(skipMemoryCache);
    }

    /** A bitmap transformation; a required one fails the load where it can't apply, an optional one is skipped. */
    public RequestBase transform(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}
