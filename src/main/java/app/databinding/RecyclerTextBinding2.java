package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;
    public final TextView title;

    /**
     * Unlike most bindings here, the view comes first and obj last. The text view also precedes
     * the list.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvEmpty;
    public RecyclerTextBinding2(View view, TextView textView, RecyclerView recyclerView, Object obj) {
        super(view, 0, obj);
        this.tvEmpty = view.findViewById(com.vidma.editor.R.id.tvEmpty);
        this.list = recyclerView;
        this.title = textView;
    }
}
