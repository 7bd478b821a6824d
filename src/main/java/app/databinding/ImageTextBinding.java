/*
 * Holds the icon and text views of a layout given by a subclass, storing them after the root and
 * binding component reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView2) {
        super(view, 0, obj);
        this.iconView = imageView;
        this.textView = textView2;
    }
}
