package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of a row of the language picker (layout layout_item_language; LanguageItemBinding2 is its
 * implementation): the language's name, shown selected for the current language.
 */
public abstract class LayoutItemLanguageBinding extends androidx.databinding.ViewDataBinding {
    /** The language's name (tvLanguage in the layout). */
    public final TextView textView;

    public LayoutItemLanguageBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
