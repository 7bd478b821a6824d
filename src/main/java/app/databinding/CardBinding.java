/*
 * Abstract binding that keeps one CardView from its layout and tells ViewDataBinding it tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {



    public final CardView cvCard;

    public CardBinding(Object _bindingComponent, View _root, CardView cvCard) {
        super(_root, 0, _bindingComponent);
        this.cvCard = cvCard;
    }
}
