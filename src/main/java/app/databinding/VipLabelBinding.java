/*
 * Abstract holder for seven views, among them a VIP label image and a Lottie animation, each
 * stored from one constructor argument after the root and binding component go to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

public abstract class VipLabelBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final VipLabelImageView vipLabel;

    public final AppCompatImageView closeIcon;

    public final TextView titleText;

    public final FrameLayout container;

    public final FrameLayout footer;

    public final LottieAnimationView animation;

    /**
     * Names differ from the fields they fill: divider becomes icon, loadingView becomes vipLabel,
     * headerText becomes animation, progressBar (a FrameLayout) becomes container and
     * headerTitleText becomes footer.
     */
    public VipLabelBinding(Object _bindingComponent, View _root, AppCompatImageView divider,
            VipLabelImageView loadingView, LottieAnimationView headerText, AppCompatImageView leadIcon,
            TextView bottomLoadingView, FrameLayout progressBar, FrameLayout headerTitleText) {
        super(_root, 0, _bindingComponent);
        this.icon = divider;
        this.vipLabel = loadingView;
        this.animation = headerText;
        this.closeIcon = leadIcon;
        this.titleText = bottomLoadingView;
        this.container = progressBar;
        this.footer = headerTitleText;
    }

    /** The item's whole layout (the root), which carries the exposure tag. */
    public View getItemLayout() {
        // Comes from the base's getRoot(), not from any of the seven view fields.
        return getRoot();
    }
}
