package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the home screen's tool row (layout item_tool_content; ContentDialogBindingImpl is its
 * implementation): the list of tools, found by id.
 */
public abstract class ItemToolContentBinding extends FrameContainerBinding3 {
    public final androidx.recyclerview.widget.RecyclerView rvToolList;

    public ItemToolContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, rootLayout);
        this.rvToolList = _root.findViewById(R.id.rvToolList);
    }

    public ItemToolContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, FrameLayout frameLayout) {
        super(_bindingComponent, _root, rootLayout, frameLayout);
        this.rvToolList = _root.findViewById(R.id.rvToolList);
    }
}
