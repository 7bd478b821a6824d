/*
 * Stores the command, description and title text views given to the constructor, then looks up
 * three more text views in the root by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public static final int references = 0;
    @NonNull
    public final TextView tvCmd;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    /** The auto-caption guide's views, found by id (tvDesc1, tvDesc2, tvStart); null in other layouts. */
    public final TextView tvDescription;
    public final TextView tvProTip;
    public final TextView tvConfirm;

    public TripleTextBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        super(root, 0, bindingComponent);
        this.tvCmd = textView;
        this.tvDesc = textView2;
        this.tvTitle = textView3;
        // Each lookup runs once, after super(), and fills a final field, so a view added to the
        // root later is never picked up.
        this.tvDescription = root.findViewById(com.vidma.editor.R.id.tvDesc1);
        this.tvProTip = root.findViewById(com.vidma.editor.R.id.tvDesc2);
        this.tvConfirm = root.findViewById(com.vidma.editor.R.id.tvStart);
    }
}
