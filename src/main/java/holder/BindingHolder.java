package holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row made from a data-binding layout: the holder keeps the row's binding, whose root is
 * the row's view.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    /** The row's binding (every binding class of the program is a ViewDataBinding, a ViewDataBinding). */
    public final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = (ViewDataBinding) binding;
    }
}
