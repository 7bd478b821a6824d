/*
 * Holds the one RecyclerView of its layout, set once by a subclass after ViewDataBinding receives
 * the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding6(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
    }
}
