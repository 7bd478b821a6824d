package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.vidma.editor.R;

/**
 * Base of a template section title (layout item_template_title; TemplateTitleBinding is its
 * implementation): the title and its "more" link.
 */
public abstract class ItemTemplateTitleBinding extends TwoTextBinding2 {
    public final TextView tvTitle;
    public final TextView tvMore;

    public ItemTemplateTitleBinding(Object _bindingComponent, View _root, TextView text1, TextView text2) {
        super(_bindingComponent, _root, text1, text2);
        this.tvTitle = text2;
        this.tvMore = text1;
    }
}
