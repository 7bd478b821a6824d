/*
 * Abstract binding base that keeps the ImageView and TextView given to its constructor in public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding5 extends androidx.databinding.ViewDataBinding {

        public final ImageView iconView;
        public final TextView labelView;

    public IconTextBinding5(Object _bindingComponent, View _root
        , ImageView iconView
        , TextView labelView
    ) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
