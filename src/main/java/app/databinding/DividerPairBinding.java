/*
 * Abstract binding holding two views of its layout as final fields; it tells ViewDataBinding it
 * observes zero local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerPairBinding extends androidx.databinding.ViewDataBinding {

    public final View leftView;

    public final View rightView;

    public DividerPairBinding(java.lang.Object _bindingComponent, View _root, android.view.View leftView, android.view.View rightView) {
        super(_root, 0, _bindingComponent);
        this.leftView = leftView;
        this.rightView = rightView;
    }

}
