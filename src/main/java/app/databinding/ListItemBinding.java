package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends androidx.databinding.q_2 {

    public static final int DEFAULT_VALUE;

    public final ImageView iconView;

    public final RecyclerView itemList;

    static {
        // Assigned in a static block, so it is not a compile-time constant and readers fetch it at
        // run time.
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding(java.lang.Object _bindingComponent, View _root, android.widget.ImageView iconView, androidx.recyclerview.widget.RecyclerView itemList) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.itemList = itemList;
    }

}
