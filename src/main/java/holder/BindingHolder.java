package holder;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row made from a data-binding layout: the holder keeps the row's binding, whose root is
 * the row's view.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    /** The row's binding (every binding class of the program is a q_2, a ViewDataBinding). */
    public final q_2 binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = (q_2) binding;
    }
}
