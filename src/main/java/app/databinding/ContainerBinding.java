/*
 * Abstract binding base that keeps one content view and, for some constructors, an overlay view.
 * The six constructors differ only in argument order and in whether the content is a
 * ConstraintLayout or an ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {
    public final View contentView;
    
    /**
     * Not final. Only the two constructors that take an extra plain View assign it, so the other
     * four leave it null.
     */
    public View overlay;
    
    public ContainerBinding(
        Object obj, View view, View view2, ConstraintLayout view3
    ) {
        super(view, 0, obj);
        this.overlay = view2;
        this.contentView = view3;
    }
    
    public ContainerBinding(
        Object obj, View view, ConstraintLayout view2
    ) {
        super(view, 0, obj);
        this.contentView = view2;
    }
    
    /**
     * Sets the same fields as the first constructor, but the content comes before the overlay, so
     * callers must check the argument order.
     */
    public ContainerBinding(
        Object obj, View view, ConstraintLayout view2, View view3
    ) {
        super(view, 0, obj);
        this.contentView = view2;
        this.overlay = view3;
    }
    
    public ContainerBinding(
        Object obj, View view, ConstraintLayout view2, int i
    ) {
        super(view, 0, obj);
        this.contentView = view2;
    }
    
    public ContainerBinding(
        Object obj, View view, ImageView view2
    ) {
        super(view, 0, obj);
        this.contentView = view2;
    }
    
    public ContainerBinding(
        View view, ConstraintLayout view2, Object obj
    ) {
        super(view, 0, obj);
        this.contentView = view2;
    }
}
