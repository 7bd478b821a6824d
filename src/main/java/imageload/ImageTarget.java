package imageload;

import android.widget.ImageView;

/**
 * The item lists' plain image target: shows the loaded drawable in its view as it comes, with
 * Glide's transition when one came with the request. kind is the caller's variant number.
 */
public class ImageTarget extends target.ImageTarget {
    public ImageTarget(ImageView view, int kind) {
        super(view, kind);
    }
}
