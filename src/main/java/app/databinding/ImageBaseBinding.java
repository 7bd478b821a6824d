package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single image view.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final ImageView imageView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivDropdown;
    public ImageBaseBinding(Object bindingContext, View root, ImageView view) {
        // DEFAULT_FLAG is the 0 that sibling bindings pass inline.
        super(root, DEFAULT_FLAG, bindingContext);
        this.ivDropdown = root.findViewById(com.vidma.editor.R.id.ivDropdown);
        this.imageView = view;
    }
}
