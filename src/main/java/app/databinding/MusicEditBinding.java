package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedBinding;

/**
 * Holds the music edit screen's views. Every field is final and set once here. includedBinding is
 * a nested binding, not a view.
 */
public abstract class MusicEditBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final IncludedBinding includedBinding;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final LottieAnimationView lottieView;
    public final Toolbar toolbar;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBanner;
    /** The page's root layout and its privileges title (activity_subscription_plan). */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvPrivilegesTitle;

    public MusicEditBinding(Object bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, IncludedBinding includedBinding, ConstraintLayout contentLayout, ImageView imageView, AppCompatImageView iconView, LottieAnimationView lottieView, Toolbar toolbar, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText) {
        // Passes 0 as the second argument, the slot BindingBase names localFieldCount.
        super(root, 0, bindingComponent);
        this.rootLayout = (ConstraintLayout) root;
        this.tvPrivilegesTitle = root.findViewById(com.vidma.editor.R.id.tvPrivilegesTitle);
        this.ivBanner = root.findViewById(com.vidma.editor.R.id.ivBanner);
        this.firstText = firstText;
        this.secondText = secondText;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    // The names SubscriptionPlanActivity reads the activity_subscription_plan views by.
    /** tvSatisfied: the "satisfied with" line. */
    public AppCompatTextView getCountText() { return secondText; }
    /** tvPrivilegesTitle: the privileges line. */
    public AppCompatTextView getDurationText() { return firstText; }
    /** ivProTitle: the plan's logo. */
    public AppCompatImageView getActionIcon() { return iconView; }
    /** btnThanks: the "thanks" button, styled for the plan shown. */
    public AppCompatTextView getSubtitleView() { return fourthText; }
    /** tvManageSubscription: the underlined "manage subscription" link. */
    public android.widget.TextView getTitleText() { return getRoot().findViewById(com.vidma.editor.R.id.tvManageSubscription); }
    /** btnFeedback. */
    public View getOptionButton() { return getRoot().findViewById(com.vidma.editor.R.id.btnFeedback); }
    /** The included plan tab bar (tabVidmaPro / tabMusicPro). */
    public IncludedBinding getTrack() { return includedBinding; }
}
