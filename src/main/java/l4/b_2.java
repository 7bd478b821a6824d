package l4;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options under their short name (AiTemplateAdapter's covers): a() = the image
 * loads' shared options (imageload.GlideTransformHolder: disk cache ALL).
 */
public final class b_2 {
    private b_2() {
    }

    public static RequestOptions a() {
        return imageload.GlideTransformHolder.create();
    }
}
