/*
 * Abstract holder for an image view and a recycler view, stored as the caller gives them, with no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding2(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        super(view, 0, obj);
        // Both fields are final, so each view stays fixed for the life of the binding.
        this.iconView = imageView;
        this.recyclerView = recyclerView;
    }
}
