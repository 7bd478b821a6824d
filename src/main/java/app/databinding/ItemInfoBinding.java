package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class ItemInfoBinding extends q_2 {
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
    public ItemInfoBinding(Object component, View root,
            ImageView ivIcon, TextView tvTitle, TextView tvSubtitle,
            TextView tvValue, TextView tvHint, TextView tvAction, View viewDivider) {
        super(root, 0, component);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.tvAction = tvAction;
        this.viewDivider = viewDivider;
    }
}
