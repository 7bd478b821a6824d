package imageload;

import com.bumptech.glide.request.RequestOptions;

/** The request options of the player's cover (the music lists' default ones). */
public final class CoverOptions {
    private CoverOptions() {
    }

    public static RequestOptions create() {
        return ImageOptions.getDefaultOptions();
    }
}
