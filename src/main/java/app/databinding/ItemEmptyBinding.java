package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the empty-list row (layout item_empty; EmptyStateBinding is its implementation): its
 * message is also read as tvEmpty.
 */
public abstract class ItemEmptyBinding extends SingleTextBinding {
    public final TextView tvEmpty;

    public ItemEmptyBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, textView);
        this.tvEmpty = textView;
    }
}
