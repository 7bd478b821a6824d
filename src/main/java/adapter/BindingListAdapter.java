package adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import holder.BindingHolder;

/**
 * Base of the list adapters whose rows are data-binding layouts. It keeps the rows' items in
 * [items]; each row's holder is a BindingHolder made from the binding the subclass creates for
 * the row's view type, and each bind hands the row's item to the subclass.
 *
 * The subclasses name their two steps in several ways: the binding is made by whichever of
 * createBinding, onCreateBinding, onCreate or createHolder the subclass overrides, and the item is
 * bound by whichever of bindItem, onBindItem, bind, onBind or onBindViewHolder(holder, item,
 * position) it overrides. Each of these hands on to the next by default, so the one the subclass
 * overrides is the one that runs.
 */
public abstract class BindingListAdapter<T, VH extends BindingHolder> extends RecyclerView.Adapter<BindingHolder> {

    /** The rows' items, in order. */
    public final ArrayList<T> items = new ArrayList<>();

    public BindingListAdapter() {
    }

    /** Replaces the items with [list] and redraws the rows. */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The same as setItems. */
    public void submitList(List<T> list) {
        setItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(createBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        bindItem(holder, items.get(position), position);
        // Pending binding changes are applied now, so the row shows its item in this frame.
        holder.binding.executePendingBindings();
    }

    // ---- making a row's binding ---------------------------------------------------------------

    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return onCreateBinding(parent, viewType);
    }

    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    public ViewDataBinding onCreate(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewDataBinding createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no binding for view type " + viewType);
    }

    // ---- binding a row's item -----------------------------------------------------------------

    public void bindItem(BindingHolder holder, T item, int position) {
        onBindItem(holder, item, position);
    }

    public void onBindItem(BindingHolder holder, T item, int position) {
        bind(holder, item, position);
    }

    public void bind(BindingHolder holder, T item, int position) {
        onBind(holder, item, position);
    }

    public void onBind(BindingHolder holder, T item, int position) {
        onBindViewHolder(holder, item, position);
    }

    public void onBindViewHolder(BindingHolder holder, T item, int position) {
        // the subclass binds nothing for this row
    }
}
