/*
 * Keeps a layout's single RecyclerView in rvList and passes the root view, 0 and obj to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public final RecyclerView rvList;


    public RecyclerBinding4(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.rvList = recyclerView;
    }

}
