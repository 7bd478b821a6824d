/*
 * Abstract holder for a rounded thumbnail, a divider view and a title text; its constructor takes
 * the root first and the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedLabelBinding extends ViewDataBinding {

    public final RoundedImageView thumbnail;

    public final View divider;

    public final TextView titleText;

    /** The item's root view (the whole row is the click target). */
    public final View container;

    public RoundedLabelBinding(View componentRoot, View view, TextView mainView,
            RoundedImageView wrappedContent, Object firstContent) {
        // componentRoot is both the base's root and the container field, so container always
        // refers to the bound root; the parameter named view becomes divider.
        super(componentRoot, 0, firstContent);
        this.thumbnail = wrappedContent;
        this.divider = view;
        this.titleText = mainView;
        this.container = componentRoot;
    }
}
