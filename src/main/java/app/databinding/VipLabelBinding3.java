/*
 * Abstract binding holding two image views, a label image view, a ConstraintLayout, a Lottie
 * animation view and a text view, all passed in already found and stored as given. It also has a
 * mutable transitionData field, which the constructor leaves null until other code assigns it.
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

public abstract class VipLabelBinding3 extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final ConstraintLayout rootLayout;
    public TransitionArchive transitionData;
    public final LottieAnimationView animation;
    public final TextView label;
    public final VipLabelImageView vipLabel;

    /**
     * The arguments map by position, not by the order of the field declarations: the three image
     * views go to iconPrimary, iconSecondary and vipLabel, and the constraint layout becomes
     * rootLayout.
     */
    public VipLabelBinding3(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, VipLabelImageView vipLabelImageView, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        super(view, 0, obj);
        this.iconPrimary = appCompatImageView;
        this.iconSecondary = appCompatImageView2;
        this.vipLabel = vipLabelImageView;
        this.rootLayout = constraintLayout;
        this.animation = lottieAnimationView;
        this.label = textView;
    }
}
