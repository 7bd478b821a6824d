package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout template_bottom_category_tab (CategoryItemBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class TemplateBottomCategoryTabBinding extends TextPanelBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.view.View tabs;

    public TemplateBottomCategoryTabBinding(Object _bindingComponent, View _root, AppCompatTextView tvLabel) {
        super(_bindingComponent, _root, tvLabel);
        this.list = _root.findViewById(R.id.list);
        this.tabs = _root.findViewById(R.id.tabs);
    }
}
