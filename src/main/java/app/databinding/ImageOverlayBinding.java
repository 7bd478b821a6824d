package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds four views. Each field is final and set once by the constructor, in parameter order.
 */
public abstract class ImageOverlayBinding extends androidx.databinding.ViewDataBinding {

        public final ImageView primaryImage;
        public final ImageView secondaryImage;
        public final AppCompatImageView iconImage;
        public final FrameLayout container;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivClose;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivOk;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout loading;
    public ImageOverlayBinding(Object _bindingComponent, View _root
        , ImageView primaryImage
        , ImageView secondaryImage
        , AppCompatImageView iconImage
        , FrameLayout container
    ) {
        super(_root, 0, _bindingComponent);
        this.ivClose = _root.findViewById(com.vidma.editor.R.id.ivClose);
        this.ivOk = _root.findViewById(com.vidma.editor.R.id.ivOk);
        this.loading = _root.findViewById(com.vidma.editor.R.id.loading);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.iconImage = iconImage;
        this.container = container;
    }

}
