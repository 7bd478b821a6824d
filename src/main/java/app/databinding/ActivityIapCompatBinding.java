package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout activity_iap_compat (IapRestoreBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class ActivityIapCompatBinding extends OverlayCardBinding {
    public final android.widget.TextView tvDiscountOff;
    public final AppCompatTextView tvRestore;
    /** The page's root layout, where the promotion tag is pinned. */
    public final ConstraintLayout clIap;

    public ActivityIapCompatBinding(Object _bindingComponent, View _root, ConstraintLayout container, FrameLayout frameView, ImageView imageView, AppCompatTextView labelView) {
        super(_bindingComponent, _root, container, frameView, imageView, labelView);
        this.tvDiscountOff = _root.findViewById(R.id.tvDiscountOff);
        this.tvRestore = labelView;
        this.clIap = container;
    }
}
