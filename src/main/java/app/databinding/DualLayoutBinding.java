/*
 * Holds the left and right LinearLayoutCompat views of a two-pane layout, both passed in by the
 * caller. It defines no bound values and no flag handling of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DualLayoutBinding extends ViewDataBinding {

    public final LinearLayoutCompat leftLayout;

    public final LinearLayoutCompat rightLayout;

    public DualLayoutBinding(Object _bindingComponent, View _root, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout) {
        super(_root, 0, _bindingComponent);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
