package imageload;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image loads' shared Glide request options (covers, thumbnails, previews): loaded images are
 * kept in Glide's disk cache both as fetched and as shown. The callers apply them to their
 * requests under several names; each gives the same options. Also the flag for the pixel format
 * of bitmaps decoded by hand.
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    /** The shared options (also read as a field by some callers). */
    public static final RequestOptions transformation =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Whether bitmaps decoded by hand use ARGB_8888 (else RGB_565, half the memory). Nothing in
     * the program turns it off.
     */
    public static volatile boolean useArgb8888 = true;

    public static RequestOptions transformation() {
        return transformation;
    }

    public static RequestOptions create() {
        return transformation;
    }

    public static RequestOptions get() {
        return transformation;
    }

    public static RequestOptions options() {
        return transformation;
    }

    public static RequestOptions defaultOptions() {
        return transformation;
    }

    public static RequestOptions cacheStrategy() {
        return transformation;
    }

    public static RequestOptions transform() {
        return transformation;
    }

    public static RequestOptions globalOptions() {
        return transformation;
    }

    public static RequestOptions transformOptions() {
        return transformation;
    }
}
