/*
 * Abstract binding for a purchase option item. Most views come from the caller in a fixed
 * parameter order, two are looked up by id from the root, and none of them change after
 * construction. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.iap.view.StrikeTextView;

public abstract class IapItemBinding extends androidx.databinding.ViewDataBinding {



    public final TextView tvDesc;



    /**
     * Same type as tvOldPrice, so the two can be swapped at a call site without a compile error.
     */
    public final StrikeTextView tvOriginalPrice;



    public final StrikeTextView tvOldPrice;

    public final ConstraintLayout clRoot;

    public final ImageView ivCrown;

    public final ImageView ivVipBadge;

    public final LinearLayout llPrice;

    public final TextView tvDiscount;

    public final TextView tvPeriod;

    public final TextView tvTitle;

    public final TextView tvTrial;

    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View vDivider;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivAdd;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvPromptRight;
    /**
     * Seven TextView-typed parameters and three ImageView parameters sit side by side, so argument
     * order must match the layout exactly.
     */
    public IapItemBinding(Object _bindingComponent, View _root, ImageView ivVipBadge, ImageView ivCrown, ConstraintLayout clRoot, LinearLayout llPrice, TextView tvTitle, StrikeTextView tvOldPrice, TextView tvDiscount, TextView tvPeriod, TextView tvTrial, StrikeTextView tvOriginalPrice, TextView tvDesc, View vDivider) {
        super(_root, 0, _bindingComponent);
        // findViewById searches the root and all of its descendants and returns the first view
        // with the id.
        this.ivAdd = _root.findViewById(com.vidma.editor.R.id.ivAdd);
        this.tvPromptRight = _root.findViewById(com.vidma.editor.R.id.tvPromptRight);
        this.ivVipBadge = ivVipBadge;
        this.ivCrown = ivCrown;
        this.clRoot = clRoot;
        this.llPrice = llPrice;
        this.tvTitle = tvTitle;
        this.tvOldPrice = tvOldPrice;
        this.tvDiscount = tvDiscount;
        this.tvPeriod = tvPeriod;
        this.tvTrial = tvTrial;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvDesc = tvDesc;
        this.vDivider = vDivider;
    }
}
