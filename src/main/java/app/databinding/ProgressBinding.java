/*
 * Abstract holder for an icon, a circular progress indicator and a text view supplied by the
 * caller, plus a close icon found by id on the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView textView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivClose;
    public ProgressBinding(Object obj, View view, ImageView imageView, CircularProgressIndicator circularProgressIndicator, TextView textView) {
        super(view, 0, obj);
        // The two ImageView fields come from different sources: ivClose from an id lookup on the
        // root and iconView from the caller.
        this.ivClose = view.findViewById(com.vidma.editor.R.id.ivClose);
        this.iconView = imageView;
        this.progressIndicator = circularProgressIndicator;
        this.textView = textView;
    }
}
