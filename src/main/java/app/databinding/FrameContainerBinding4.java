package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * This base binding exposes one FrameLayout, which is final and fixed at construction.
 */
public abstract class FrameContainerBinding4 extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;

    public FrameContainerBinding4(Object obj, View view, FrameLayout frameLayout) {
        super(view, 0, obj);
        this.container = frameLayout;
    }
}
