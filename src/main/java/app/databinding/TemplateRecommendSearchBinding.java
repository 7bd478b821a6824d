package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;

import com.vidma.editor.R;

/**
 * Base of the layout template_recommend_search (SearchHistoryBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class TemplateRecommendSearchBinding extends ChipGroupBinding {
    public final ChipGroup cgRecommend;
    public final ChipGroup cgSearchHistory;
    public final TextView tvClearHistory;
    public final TextView tvSearchHistory;

    public TemplateRecommendSearchBinding(Object bindingComponent, View root, ChipGroup cgFirst, ChipGroup cgSecond, TextView tvEmpty, TextView tvSortTitle) {
        super(bindingComponent, root, cgFirst, cgSecond, tvEmpty, tvSortTitle);
        // the recommended chip group (cgRecommended), which the adapter fills with chips
        this.cgRecommend = cgFirst;
        this.cgSearchHistory = cgSecond;
        this.tvClearHistory = tvEmpty;
        this.tvSearchHistory = tvSortTitle;
    }
}
