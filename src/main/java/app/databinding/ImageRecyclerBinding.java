/*
 * Abstract holder for an image view and a RecyclerView, both stored as passed; getIvBg() returns
 * the same image view held in icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView icon;

    public final RecyclerView list;

    public ImageRecyclerBinding(Object _bindingComponent, View _root, ImageView icon,
            RecyclerView list) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.list = list;
    }

    /** The dashboard background image: icon under its layout id. */
    public ImageView getIvBg() {
        // Same object as the icon field, not a separate lookup.
        return icon;
    }
}
