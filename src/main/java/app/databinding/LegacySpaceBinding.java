package app.databinding;

import android.view.View;

/**
 * Base of a binding whose layout is one legacy Space (androidx.legacy.widget.Space) and nothing
 * else (SpaceOnlyBinding is its implementation): no views besides the root, no variables.
 */
public abstract class LegacySpaceBinding extends androidx.databinding.ViewDataBinding {

    public LegacySpaceBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
