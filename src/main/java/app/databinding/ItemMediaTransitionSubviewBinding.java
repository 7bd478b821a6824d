/*
 * Exposes three of a transition row's views under short names by reading back the fields the
 * parent binding filled from the eight constructor arguments. It also holds the shown transition
 * in a public variable for the row to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

import com.vidma.editor.R;

/**
 * Base of a transition row (layout item_media_transition_subview; TransitionItemBinding is its
 * implementation): the transition's icon, animation mark and name under the names the
 * implementation reads.
 */
public abstract class ItemMediaTransitionSubviewBinding extends VipLabelBinding3 {
    public final AppCompatImageView transitionImage;
    public final LottieAnimationView animationView;
    public final TextView nameText;
    /** Variable transitionItem: the transition shown. */
    public com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionItem transitionItem;

    public ItemMediaTransitionSubviewBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, VipLabelImageView vipLabelImageView, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        super(obj, view, appCompatImageView, appCompatImageView2, vipLabelImageView, constraintLayout, lottieAnimationView, textView);
        // Runs after super() has stored the views, so iconSecondary, animation and label already
        // point at them. Which argument lands in each depends on how the parent maps its
        // parameters, not on this constructor's order.
        this.transitionImage = iconSecondary;
        this.animationView = animation;
        this.nameText = label;
    }
}
