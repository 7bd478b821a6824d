package app.databinding;

import android.view.View;

/**
 * Base of the stock media category popup (layout stock_category_choice;
 * StockCategoryChoiceBindingImpl is its implementation): the two categories to choose from.
 */
public abstract class StockCategoryChoiceBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tvFirstCategory;
    public final android.widget.TextView tvSecondCategory;


    public StockCategoryChoiceBinding(Object bindingComponent, View root, android.widget.TextView tvFirstCategory, android.widget.TextView tvSecondCategory) {
        super(root, 0, bindingComponent);
        this.tvFirstCategory = tvFirstCategory;
        this.tvSecondCategory = tvSecondCategory;
    }
}
