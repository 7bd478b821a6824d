package app.databinding;

import android.view.View;

/**
 * Base of a template shelf of the home screen (layout item_home_templates;
 * ItemHomeTemplatesBindingImpl is its implementation): the shelf's title, its "more" link and the
 * list of templates.
 */
public abstract class ItemHomeTemplatesBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMore;
    public final androidx.recyclerview.widget.RecyclerView rvTemplateList;


    public ItemHomeTemplatesBinding(Object bindingComponent, View root, android.widget.TextView tvTitle, android.widget.TextView tvMore, androidx.recyclerview.widget.RecyclerView rvTemplateList) {
        super(root, 0, bindingComponent);
        this.tvTitle = tvTitle;
        this.tvMore = tvMore;
        this.rvTemplateList = rvTemplateList;
    }
}
