package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
    public final TextView tvHint;
    public final TextView tvSubtitle;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final View viewDivider;
    public final TextView tvAction;
    public final TextView tvValue;

    /**
     * Five TextViews sit side by side. A swap among tvTitle, tvSubtitle, tvValue, tvHint and
     * tvAction still compiles, so callers must keep this order.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivClose;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvIapAction;
    public ItemInfoBinding(Object component, View root,
            ImageView ivIcon, TextView tvTitle, TextView tvSubtitle,
            TextView tvValue, TextView tvHint, TextView tvAction, View viewDivider) {
        super(root, 0, component);
        this.ivClose = root.findViewById(com.vidma.editor.R.id.ivClose);
        this.tvIapAction = root.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.tvAction = tvAction;
        this.viewDivider = viewDivider;
    }
}
