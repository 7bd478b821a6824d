package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * The target of one image load as app.request.ResourceReadyListener hands it on: Glide's target
 * that the loaded drawable goes to.
 */
public final class LoadTarget {
    public final Target<Drawable> target;

    public LoadTarget(Target<Drawable> target) {
        this.target = target;
    }
}
