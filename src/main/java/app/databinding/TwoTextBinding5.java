/*
 * Abstract binding holding a primary and a secondary AppCompatTextView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoTextBinding5 extends androidx.databinding.ViewDataBinding {



    public final AppCompatTextView tvPrimary;



    public final AppCompatTextView tvSecondary;

    /**
     * The root and component go to ViewDataBinding with zero observable local fields.
     */
    public TwoTextBinding5(Object _bindingComponent, View _root, AppCompatTextView tvPrimary, AppCompatTextView tvSecondary) {
        super(_root, 0, _bindingComponent);
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }
}
