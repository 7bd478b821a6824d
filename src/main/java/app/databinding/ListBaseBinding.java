/*
 * Abstract holder for a list layout's views: a RecyclerView, a text view and a divider view, each
 * stored once in a final field. The static inflate method builds an instance from the source
 * survey layout through DataBindingUtil. getTvContinue returns the text view under a second name.
 */
package app.databinding;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listView;
    public static final int DEFAULT_FLAGS;
    public final TextView emptyView;
    public final View divider;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListBaseBinding(Object bindingComponent, android.view.View view, RecyclerView listView, TextView emptyView, View divider) {
        super(view, 0, bindingComponent);
        this.listView = listView;
        this.emptyView = emptyView;
        this.divider = divider;
    }

    /** The source survey's continue button (the text view this binding keeps as emptyView). */
    public TextView getTvContinue() {
        return emptyView;
    }

    public static ListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the binding made for this layout is not a
        // ListBaseBinding. When attachToRoot is true, the inflated view is added to root.
        return (ListBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_source_survey, root, attachToRoot);
    }
}
