/*
 * Abstract binding for a panel with a header text, left and right texts, and a ConstraintLayout
 * container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextPanelBinding2 extends androidx.databinding.ViewDataBinding {



    public final ConstraintLayout clPanel;



    public final TextView tvHeader;



    public final AppCompatTextView tvLeft;



    public final AppCompatTextView tvRight;

    /**
     * Here the root comes first and the binding component last, unlike the other bindings in this
     * package. The superclass still receives them as root, 0, component.
     */
    public TextPanelBinding2(View _root, TextView tvHeader, AppCompatTextView tvLeft, AppCompatTextView tvRight, ConstraintLayout clPanel, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.clPanel = clPanel;
        this.tvHeader = tvHeader;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
}
