/*
 * Wraps a single RecyclerView; the constructor stores it and reports a local field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding7 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding7(Object obj, View root, RecyclerView recyclerView) {
        super(root, 0, obj);

        this.recyclerView = recyclerView;
    }
}
