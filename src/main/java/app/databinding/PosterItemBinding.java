package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base of the poster row of the purchase screens' feature list (layout item_poster_image;
 * PosterItemBinding2 is its implementation): one poster image.
 */
public abstract class PosterItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView ivPoster;

    public PosterItemBinding(Object bindingComponent, View root, ImageView ivPoster) {
        super(root, 0, bindingComponent);
        this.ivPoster = ivPoster;
    }
}
