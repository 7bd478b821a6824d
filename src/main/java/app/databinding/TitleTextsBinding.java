/*
 * Abstract holder for a ConstraintLayout and two texts, each stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextsBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    public TitleTextsBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        // The first TextView argument becomes the title and the second the subtitle.
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
