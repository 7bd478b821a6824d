package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

import viewstub.ViewStubHolder;

/**
 * The binding of activity_setting (the settings screen), with the views SettingActivity reaches.
 * Each field is found by id in the inflated layout once; the four VIP blocks are view stubs,
 * inflated when first shown. A few fields keep the names the screen's code gives them:
 * ivIcon5 is the changelog row's icon, tvValue the version text, tvTitle the language text, ivIcon6 and tvSubtitle the "made by"
 * logo and line, clTransition the version text again (its taps unlock the developer row),
 * clHeader the developer row, and switchEnable the video optimisation switch.
 */
public final class ActivitySettingBinding extends ViewDataBinding {

    public final ViewStubHolder promotionVip;
    public final ViewStubHolder commonVip;
    public final ViewStubHolder vipCenterView;
    public final ViewStubHolder promoVipCenterView;
    public final ImageView ivBack;
    public final View vTopPlane;
    public final ConstraintLayout cLRate;
    public final ConstraintLayout cLFeedback;
    public final ConstraintLayout cLLanguage;
    public final TextView tvTitle;
    public final ConstraintLayout cLHouseAd;
    public final ConstraintLayout cLUpdateLog;
    public final ImageView ivIcon5;
    public final TextView tvValue;
    public final ConstraintLayout cLVideoOptimize;
    public final SwitchCompat switchEnable;
    public final ConstraintLayout cLFollowUs;
    public final ImageView ivYoutube;
    public final ImageView ivTiktok;
    public final ImageView ivIns;
    public final ImageView ivDiscord;
    public final ConstraintLayout cLRedeemCode;
    public final ConstraintLayout cLSubscriptionPlan;
    public final ConstraintLayout cLLegal;
    public final ConstraintLayout cLDevelopers;
    public final ConstraintLayout clHeader;
    public final View clTransition;
    public final ImageView ivIcon6;
    public final TextView tvSubtitle;
    public final FrameLayout flContainer;

    public ActivitySettingBinding(View root) {
        super(root, 0, null);
        promotionVip = stub(root, R.id.promotionVip);
        commonVip = stub(root, R.id.commonVip);
        vipCenterView = stub(root, R.id.vipCenterView);
        promoVipCenterView = stub(root, R.id.promoVipCenterView);
        ivBack = root.findViewById(R.id.ivBack);
        vTopPlane = root.findViewById(R.id.vTopPlane);
        cLRate = root.findViewById(R.id.cLRate);
        cLFeedback = root.findViewById(R.id.cLFeedback);
        cLLanguage = root.findViewById(R.id.cLLanguage);
        tvTitle = root.findViewById(R.id.tvLanguage);
        cLHouseAd = root.findViewById(R.id.cLHouseAd);
        cLUpdateLog = root.findViewById(R.id.cLUpdateLog);
        ivIcon5 = root.findViewById(R.id.ivUpdateLog);
        tvValue = root.findViewById(R.id.tvVersion);
        cLVideoOptimize = root.findViewById(R.id.cLVideoOptimize);
        switchEnable = root.findViewById(R.id.swVideoOpt);
        cLFollowUs = root.findViewById(R.id.cLFollowUs);
        ivYoutube = root.findViewById(R.id.ivYoutube);
        ivTiktok = root.findViewById(R.id.ivTiktok);
        ivIns = root.findViewById(R.id.ivIns);
        ivDiscord = root.findViewById(R.id.ivDiscord);
        cLRedeemCode = root.findViewById(R.id.cLRedeemCode);
        cLSubscriptionPlan = root.findViewById(R.id.cLSubscriptionPlan);
        cLLegal = root.findViewById(R.id.cLLegal);
        cLDevelopers = root.findViewById(R.id.cLDevelopers);
        clHeader = cLDevelopers;
        clTransition = tvValue;
        ivIcon6 = root.findViewById(R.id.ivVidma);
        tvSubtitle = root.findViewById(R.id.tvMakeBy);
        flContainer = root.findViewById(R.id.flContainer);
    }

    private ViewStubHolder stub(View root, int id) {
        View view = root.findViewById(id);
        ViewStubHolder holder = new ViewStubHolder(view);
        holder.containingBinding = this;
        return holder;
    }
}
