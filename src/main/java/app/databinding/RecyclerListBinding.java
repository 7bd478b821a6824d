/*
 * Abstract binding that keeps the one RecyclerView passed in as list and hands the root view and
 * object to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;

    public RecyclerListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.list = recyclerView;
    }
}
