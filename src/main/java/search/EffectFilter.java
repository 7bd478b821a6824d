package search;

import android.widget.Filter;

import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterEffectAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The filter grid's search (FilterEffectAdapter.getFilter): keeps the effects whose name contains
 * the query, ignoring case; an empty query gives the whole list back. The full list is taken from
 * the adapter the first time it filters.
 */
public final class EffectFilter extends Filter {
    private final FilterEffectAdapter adapter;
    private List<Object> allItems;

    public EffectFilter(FilterEffectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        if (allItems == null) {
            allItems = new ArrayList<>(adapter.getCurrentList());
        }
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<Object> kept = new ArrayList<>();
        for (Object item : allItems) {
            if (query.isEmpty()) {
                kept.add(item);
            } else if (item instanceof FilterItemState) {
                String name = ((FilterItemState) item).item.name;
                if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                    kept.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.submitList((List<Object>) results.values);
    }
}
