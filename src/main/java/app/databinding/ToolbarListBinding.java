/*
 * Abstract binding base that keeps two icons, a list and a toolbar; the first image argument
 * becomes leftIcon and the second rightIcon, and since both share a type, swapping them still
 * compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView itemList;
    public final Toolbar toolbar;

    public ToolbarListBinding(Object safe, View view, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, Toolbar toolbar) {
        super(view, 0, safe);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.itemList = recyclerView;
        this.toolbar = toolbar;
    }
}
