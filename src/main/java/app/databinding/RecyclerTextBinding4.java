/*
 * Abstract binding base that stores a RecyclerView, a TextView and a plain View from its
 * constructor in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding4 extends androidx.databinding.ViewDataBinding {

        public static final int DEFAULT_VALUE;

        public final RecyclerView recyclerView;
        public final TextView titleText;
        public final View overlayView;

    static {
        // Assigned here rather than at the declaration, so it is not a compile-time constant and
        // other classes read it at run time.
        DEFAULT_VALUE = 0;
    }

    public RecyclerTextBinding4(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , TextView titleText
        , View overlayView
    ) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.overlayView = overlayView;
    }

}
