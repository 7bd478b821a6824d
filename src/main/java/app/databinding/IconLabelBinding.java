/*
 * Keeps an icon view and a label view for a layout with no bound variables. The same icon is also
 * exposed as ivCancel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    /** The icon under its id's name in fragment_loading_dialog (the cancel button). */
    public final ImageView ivCancel;

    public IconLabelBinding(View root, ImageView iconView, TextView labelView, Object bindingComponent) {
        // A local field count of 0 means no observable can be registered with this binding.
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
        this.ivCancel = iconView;
    }
}
