package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding an icon, a RecyclerView and a text view, all set once in the constructor.
 */
public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final RecyclerView list;

    public final TextView emptyText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvHashTag;
    public RecyclerBinding3(Object _bindingComponent, View _root, AppCompatImageView icon,
            RecyclerView list, TextView emptyText) {
        super(_root, 0, _bindingComponent);
        this.ivClose = _root.findViewById(com.vidma.editor.R.id.ivClose);
        this.tvHashTag = _root.findViewById(com.vidma.editor.R.id.tvHashTag);
        this.icon = icon;
        this.list = list;
        this.emptyText = emptyText;
    }
}
