/*
 * Adds no fields; it forwards root, the local field count and the lifecycle container to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(View root, int localFieldCount, Object lifecycleContainer) {
        super(root, localFieldCount, lifecycleContainer);
    }
}
