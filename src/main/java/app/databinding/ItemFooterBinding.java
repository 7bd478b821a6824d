package app.databinding;

import android.view.View;

/**
 * Base of the footer row of the purchase screens' feature list (layout item_footer;
 * ItemFooterBindingImpl is its implementation): a spacer with no views of its own.
 */
public abstract class ItemFooterBinding extends androidx.databinding.ViewDataBinding {

    public ItemFooterBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }
}
