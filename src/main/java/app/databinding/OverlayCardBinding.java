/*
 * Holds a container, a frame, an image and a label view of one card layout, each stored unchanged
 * from the constructor. It binds no values and tracks no pending changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayCardBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final FrameLayout frameView;

    public final ImageView imageView;

    public final AppCompatTextView labelView;

    public OverlayCardBinding(Object _bindingComponent, View _root, ConstraintLayout container, FrameLayout frameView, ImageView imageView, AppCompatTextView labelView) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.frameView = frameView;
        this.imageView = imageView;
        this.labelView = labelView;
    }
}
