/*
 * Abstract holder for six views: two constraint layouts, a frame, a progress bar and two texts,
 * each stored unchanged in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintFrameBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final FrameLayout frame;

    public final ConstraintLayout panel;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public ConstraintFrameBinding(Object _bindingComponent, View _root,
            ConstraintLayout container, FrameLayout scrollView, ConstraintLayout content,
            ProgressBar progressBar, TextView title, TextView message) {
        super(_root, 0, _bindingComponent);
        // Arguments are renamed on the way in: container becomes root, scrollView (typed
        // FrameLayout) becomes frame, content becomes panel, and title and message become
        // titleText and subtitleText.
        this.root = container;
        this.frame = scrollView;
        this.panel = content;
        this.progressBar = progressBar;
        this.titleText = title;
        this.subtitleText = message;
    }
}
