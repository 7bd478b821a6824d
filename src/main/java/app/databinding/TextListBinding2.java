/*
 * Base binding that stores an empty-state text and a list passed by the subclass. Unlike
 * ConstraintListBinding and WebLoadingBinding, it takes the binding context as its last parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding2 extends ViewDataBinding {

    public final TextView tvEmpty;
    public final RecyclerView rvList;

    public TextListBinding2(View root, TextView tvEmpty,
                            RecyclerView rvList, Object bindingContext) {
        super(root, 0, bindingContext);
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }
}
