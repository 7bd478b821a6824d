/*
 * Abstract binding holding a gradient title view and a plain subtitle TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class GradientTextBinding3 extends androidx.databinding.ViewDataBinding {



    public final GradientTextView gtvTitle;



    public final TextView tvSubtitle;

    /**
     * The root and component go to ViewDataBinding with zero observable local fields.
     */
    public GradientTextBinding3(Object _bindingComponent, View _root, GradientTextView gtvTitle, TextView tvSubtitle) {
        super(_root, 0, _bindingComponent);
        this.gtvTitle = gtvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
