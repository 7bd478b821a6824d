/*
 * Abstract binding holding a single RecyclerView, exposed under two names.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding10 extends androidx.databinding.ViewDataBinding {



    public final RecyclerView rvContent;
    /**
     * The same RecyclerView as rvContent, not a second list.
     */
    public final RecyclerView rvAnimeEffect;

    public RecyclerBinding10(Object _bindingComponent, View _root, RecyclerView rvContent) {
        super(_root, 0, _bindingComponent);
        this.rvContent = rvContent;
        this.rvAnimeEffect = rvContent;
    }
}
