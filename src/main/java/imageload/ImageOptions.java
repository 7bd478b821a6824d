package imageload;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** The request options the music lists load covers with: kept in the disk cache as downloaded. */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions getDefaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
    }
}
