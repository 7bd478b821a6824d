/*
 * An abstract binding for a layout with one Space view, which it exposes under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceLayoutBinding extends ViewDataBinding {
    public final Space space;
    public final Space emptySpace;

    public SpaceLayoutBinding(Object component, View root, Space space) {
        super(root, 0, component);
        this.space = space;
        // Both fields refer to the same Space object.
        this.emptySpace = space;
    }
}
