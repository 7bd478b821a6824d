/*
 * Base binding that stores a background image, an icon, a progress bar and a title text as the
 * subclass passes them. It calls the ViewDataBinding constructor first, with the root, 0 and the
 * context.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressItemBinding extends ViewDataBinding {

    public final ImageView ivBackground;
    public final ImageView ivIcon;
    public final ProgressBar progressBar;
    public final TextView tvTitle;

    public ImageProgressItemBinding(Object bindingContext, View root,
                                    ImageView ivBackground, ImageView ivIcon,
                                    ProgressBar progressBar, TextView tvTitle) {
        super(root, 0, bindingContext);
        this.ivBackground = ivBackground;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }
}
