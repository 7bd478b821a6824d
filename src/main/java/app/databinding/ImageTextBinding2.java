/*
 * Abstract binding holding an item container, one image and one text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {



    public final ConstraintLayout clItem;



    public final ImageView ivImage;



    public final TextView tvText;

    /**
     * The root and component go to ViewDataBinding with zero observable local fields.
     */
    public ImageTextBinding2(Object _bindingComponent, View _root, ConstraintLayout clItem, ImageView ivImage, TextView tvText) {
        super(_root, 0, _bindingComponent);
        this.clItem = clItem;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }
}
