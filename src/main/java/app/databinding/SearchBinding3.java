/*
 * Holds the views of a search panel: an input field, a result RecyclerView, three text views and a
 * divider. The constructor stores each argument in its matching field and passes root, a local
 * field count of 0 and obj to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding3 extends ViewDataBinding {

    public final EditText editText;
    public final RecyclerView recyclerView;
    public final TextView actionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View divider;

    public SearchBinding3(Object obj, View root, EditText editText, RecyclerView recyclerView,
            TextView titleText, TextView subtitleText, TextView actionText,
            View divider) {
        super(root, 0, obj);

        this.editText = editText;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
