/*
 * Keeps a layout's single Space view in a final field; the root, 0 and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBinding extends ViewDataBinding {
    public final Space space;


    public SpaceBinding(Object obj, View view, Space space) {
        super(view, 0, obj);
        this.space = space;
    }

}
