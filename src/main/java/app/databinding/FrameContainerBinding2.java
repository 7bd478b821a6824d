/*
 * Abstract binding that keeps one FrameLayout of its layout as container and tells ViewDataBinding
 * it observes zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;

    public FrameContainerBinding2(java.lang.Object _bindingComponent, View _root, android.widget.FrameLayout container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }

}
