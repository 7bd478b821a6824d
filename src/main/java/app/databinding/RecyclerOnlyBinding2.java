/*
 * Abstract binding base holding the single RecyclerView given to its constructor in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding2 extends androidx.databinding.ViewDataBinding {

        public final RecyclerView recyclerView;

    public RecyclerOnlyBinding2(Object _bindingComponent, View _root
        , RecyclerView recyclerView
    ) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
    }

}
