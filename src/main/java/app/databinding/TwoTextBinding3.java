/*
 * Abstract binding that holds a root ConstraintLayout and two text views passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TwoTextBinding3 extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    /**
     * Stores the three views in argument order: root, title, then subtitle.
     */
    public TwoTextBinding3(
        Object obj, View view,
        ConstraintLayout constraintLayout,
        TextView textView, TextView textView2
    ) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
    }
}
