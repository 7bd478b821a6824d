/*
 * Abstract binding that holds two chip groups, an empty-state text and a sort title, all taken
 * from its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ChipGroup cgFirst;
    public final ChipGroup cgSecond;
    public final TextView tvEmpty;
    public final TextView tvSortTitle;

    // constructor
    public ChipGroupBinding(Object bindingComponent, View root
        , ChipGroup cgFirst, ChipGroup cgSecond, TextView tvEmpty, TextView tvSortTitle) {
        // Zero local fields means this binding watches no observable values.
        super(root, 0, bindingComponent);
        this.cgFirst = cgFirst;
        this.cgSecond = cgSecond;
        this.tvEmpty = tvEmpty;
        this.tvSortTitle = tvSortTitle;
    }
}
