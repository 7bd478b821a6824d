package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding an icon, a RecyclerView and a text view, all set once in the constructor.
 */
public abstract class RecyclerBinding3 extends q_2 {

    public final AppCompatImageView icon;

    public final RecyclerView list;

    public final TextView emptyText;

    public RecyclerBinding3(Object _bindingComponent, View _root, AppCompatImageView icon,
            RecyclerView list, TextView emptyText) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.list = list;
        this.emptyText = emptyText;
    }
}
