/*
 * Extends VipLabelBinding5 and publishes the reward dialog's views as final fields. Each of its
 * three constructors matches one super constructor and fills the same fields. flWatchAds always
 * comes from vRoot and tvSubTips from tvLabel. Only the first constructor takes ivCancel from an
 * argument (vExtra1); the others look it up by id. The remaining views are looked up under _root
 * by id, and the two included layouts are bound from their root views. The super call runs first,
 * so the fields are set after the parent has stored its own views.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

import com.vidma.editor.R;

/**
 * Base of the reward dialog of a pro feature (layout fragment_reward_pro_feature;
 * app.databinding.WatchAdsDialogBinding is its implementation) with the views under the names the
 * dialog reads: the views the implementation hands over under their ids, the rest found by id,
 * and the included feature tag (includeTag).
 */
public abstract class FragmentRewardProFeatureBinding extends app.databinding.VipLabelBinding5 {
    /**
     * The cast requires the binding that DataBindingUtil.bind returns for the includeTag view to
     * be a LayoutRewardTagBinding.
     */
    public final app.databinding.LayoutRewardTagBinding includeTag;
    public final android.widget.FrameLayout flUnblock;
    /**
     * These are declared as View because the constructors pass them in as different types
     * (FrameLayout, ConstraintLayout, VipLabelImageView or a plain View).
     */
    public final View flWatchAds;
    public final View ivCancel;
    public final android.widget.ImageView ivGift;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvSubContent;
    /**
     * Every constructor sets this from tvLabel, the same view it passes to the super constructor.
     */
    public final TextView tvSubTips;
    public final TextView tvMonthly;
    public final TextView tvPrice;
    /** The included banner (layoutBanner), shown or hidden as a whole. */
    public final app.databinding.IncludeRootBinding layoutBanner;

    /**
     * vExtra1 becomes ivCancel; vExtra2 to vExtra5 go only to the super constructor.
     */
    public FragmentRewardProFeatureBinding(Object _bindingComponent, View _root, FrameLayout vRoot, View vExtra1, View vExtra2, View vExtra3, View vExtra4, TextView tvLabel, View vExtra5) {
        super(_bindingComponent, _root, vRoot, vExtra1, vExtra2, vExtra3, vExtra4, tvLabel, vExtra5);
        this.includeTag = (app.databinding.LayoutRewardTagBinding) androidx.databinding.DataBindingUtil.bind(_root.findViewById(R.id.includeTag));
        this.flUnblock = _root.findViewById(R.id.flUnblock);
        this.flWatchAds = vRoot;
        this.ivCancel = vExtra1;
        this.ivGift = _root.findViewById(R.id.ivGift);
        this.tvAction = _root.findViewById(R.id.tvAction);
        this.tvContent = _root.findViewById(R.id.tvContent);
        this.tvSubContent = _root.findViewById(R.id.tvSubContent);
        this.tvSubTips = tvLabel;
        this.tvMonthly = _root.findViewById(R.id.tvMonthly);
        this.tvPrice = _root.findViewById(R.id.tvPrice);
        this.layoutBanner = app.databinding.IncludeRootBinding.bind(_root.findViewById(R.id.layoutBanner));
    }

    /**
     * This constructor has no vExtra1, so ivCancel is found by R.id.ivCancel; vExtra2, vExtra4 and
     * vExtra5 go only to the super constructor.
     */
    public FragmentRewardProFeatureBinding(Object _bindingComponent, View _root, ConstraintLayout vRoot, AppCompatImageView vExtra2, TextView tvLabel, TextView vExtra4, View vExtra5) {
        super(_bindingComponent, _root, vRoot, vExtra2, tvLabel, vExtra4, vExtra5);
        this.includeTag = (app.databinding.LayoutRewardTagBinding) androidx.databinding.DataBindingUtil.bind(_root.findViewById(R.id.includeTag));
        this.flUnblock = _root.findViewById(R.id.flUnblock);
        this.flWatchAds = vRoot;
        this.ivCancel = _root.findViewById(R.id.ivCancel);
        this.ivGift = _root.findViewById(R.id.ivGift);
        this.tvAction = _root.findViewById(R.id.tvAction);
        this.tvContent = _root.findViewById(R.id.tvContent);
        this.tvSubContent = _root.findViewById(R.id.tvSubContent);
        this.tvSubTips = tvLabel;
        this.tvMonthly = _root.findViewById(R.id.tvMonthly);
        this.tvPrice = _root.findViewById(R.id.tvPrice);
        this.layoutBanner = app.databinding.IncludeRootBinding.bind(_root.findViewById(R.id.layoutBanner));
    }

    /**
     * The VipLabelImageView passed as vRoot becomes flWatchAds, so a caller reading flWatchAds
     * gets that view, not a FrameLayout.
     */
    public FragmentRewardProFeatureBinding(Object _bindingComponent, View _root, VipLabelImageView vRoot, TextView tvLabel, View vExtra2, View vExtra4) {
        super(_bindingComponent, _root, vRoot, tvLabel, vExtra2, vExtra4);
        this.includeTag = (app.databinding.LayoutRewardTagBinding) androidx.databinding.DataBindingUtil.bind(_root.findViewById(R.id.includeTag));
        this.flUnblock = _root.findViewById(R.id.flUnblock);
        this.flWatchAds = vRoot;
        this.ivCancel = _root.findViewById(R.id.ivCancel);
        this.ivGift = _root.findViewById(R.id.ivGift);
        this.tvAction = _root.findViewById(R.id.tvAction);
        this.tvContent = _root.findViewById(R.id.tvContent);
        this.tvSubContent = _root.findViewById(R.id.tvSubContent);
        this.tvSubTips = tvLabel;
        this.tvMonthly = _root.findViewById(R.id.tvMonthly);
        this.tvPrice = _root.findViewById(R.id.tvPrice);
        // As in the other constructors, layoutBanner is bound from the view found by
        // R.id.layoutBanner. The call assumes that view is present under _root.
        this.layoutBanner = app.databinding.IncludeRootBinding.bind(_root.findViewById(R.id.layoutBanner));
    }
}
