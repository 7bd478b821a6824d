package app.databinding;

import android.view.View;

/**
 * Binding of an included sub-layout that the code only shows or hides: it holds the include's
 * root, found by id.
 */
public final class IncludeRootBinding {
    public final View root;

    public IncludeRootBinding(View root) {
        this.root = root;
    }

    /** Binds the include whose root is [root]; null when the layout has no such include. */
    public static IncludeRootBinding bind(View root) {
        return root == null ? null : new IncludeRootBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
