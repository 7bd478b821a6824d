/*
 * Abstract binding holding an ImageView and a RecyclerView. Its static inflate builds the concrete
 * AiStyleBinding3 over the fragment_ai_styles layout, and two getters expose the same views under
 * other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0; set once in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final ImageView iconView;

    public final RecyclerView itemList;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding(java.lang.Object _bindingComponent, View _root, android.widget.ImageView iconView, androidx.recyclerview.widget.RecyclerView itemList) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.itemList = itemList;
    }


    /** The AI styles sheet (layout fragment_ai_styles) bound by AiStyleBinding3. */
    public static ListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.vidma.editor.R.layout.fragment_ai_styles, parent, attachToParent);
        // When attached, the inflater returns the parent rather than the new view, so the parent's
        // last child is taken as the layout root.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new AiStyleBinding3(root);
    }

    // The names the AI styles screen reads these views by (ids ivConfirm and rvAiStyles).
    public ImageView getIvConfirm() { return iconView; }
    public RecyclerView getRvAiStyles() { return itemList; }
}
