/*
 * Holds a progress bar, an icon, a text and a tvProgress text that is looked up by id under the
 * root. It binds no values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final ImageView iconView;

    public final TextView textView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvProgress;
    /**
     * Takes the binding component last, after the views, and passes it on as the third super
     * argument.
     */
    public ProgressItemBinding(View _root, ImageView iconView, ProgressBar progressBar, TextView textView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.tvProgress = _root.findViewById(com.vidma.editor.R.id.tvProgress);
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.textView = textView;
    }
}
