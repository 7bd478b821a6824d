/*
 * Holds the root constraint layout, a title text and an AdjustRulerView for one adjust-ruler
 * layout. The constructor passes the root and component to ViewDataBinding and stores each view as
 * given. It binds no values and keeps no flags of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

public abstract class AdjustRulerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final AdjustRulerView rulerView;

    public AdjustRulerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText, AdjustRulerView rulerView) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.rulerView = rulerView;
    }
}
