/*
 * Abstract holder for an image, a progress bar and a label. Unlike most holders here, its
 * constructor takes the root first and the binding component last, then passes them to the base
 * with an integer 0 between them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    public final ProgressBar progress;

    public ProgressImageBinding(View _root, ImageView icon, ProgressBar progress, TextView label,
            Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.progress = progress;
        this.icon = icon;
        this.label = label;
    }
}
