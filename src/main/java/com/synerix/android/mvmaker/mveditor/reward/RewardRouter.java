/*
 * Routes a locked pro feature to its upgrade path for one activity, feature and callback.
 * showUpgrade does nothing once RewardPrefs.isUnlocked holds. Social-media targets get a
 * RewardSocialMediaDialog carrying the feature and the callback. Every other feature launches
 * IapCompatActivity through the launcher from iapLauncherLazy.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import helpers.ClipEffectHelper;
import og.o_2;

public final class RewardRouter {
    public final FragmentActivity activity;
    public final RewardCallback callback;
    public final RewardParam feature;
    /**
     * Built in the constructor from RouterLauncherLazy(this); only showUpgrade's purchase path
     * reads its value.
     */
    public final o_2 iapLauncherLazy;

    public RewardRouter(FragmentActivity activity, RewardParam rewardParam, RewardCallback rewardCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.feature = rewardParam;
        this.callback = rewardCallback;
        this.iapLauncherLazy = ClipEffectHelper.lazy(new RouterLauncherLazy(this));
    }

    public final void showUpgrade(String entrance) {
        RewardParam rewardParam = this.feature;
        rewardParam.getClass();
        if (RewardPrefs.isUnlocked(rewardParam)) {
            return;
        }
        boolean isSocialMediaTarget = rewardParam.isSocialMediaTarget();
        FragmentActivity activity = this.activity;
        if (isSocialMediaTarget) {
            RewardSocialMediaDialog rewardSocialMediaDialog = new RewardSocialMediaDialog();
            Bundle bundle = new Bundle();
            // The feature travels in the arguments under pro_feature, while the callback is set on
            // the pendingCallback field outside the bundle.
            bundle.putParcelable("pro_feature", rewardParam);
            rewardSocialMediaDialog.setArguments(bundle);
            rewardSocialMediaDialog.pendingCallback = this.callback;
            rewardSocialMediaDialog.show(activity.getSupportFragmentManager(), "RewardSocialMediaDialog");
            com.google.common.base.m_2.l0("ve_1_14_social_media_follow_popup_show", new RewardRouterBundle(this));
            return;
        }
        // show_basic_sku is true only for the watermark key. entrance is the caller's tag and type
        // carries the feature key; for example, key watermark from entrance export gives true,
        // export and watermark.
        boolean showBasicSku = "watermark".equals(rewardParam.key);
        androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher = (androidx.activity.result.ActivityResultLauncher<Intent>) this.iapLauncherLazy.getValue();
        Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.Lazy appPrefs = AppPrefs.prefs;
        Intent putExtra = new Intent(activity, IapCompatActivity.class).putExtra("show_basic_sku", showBasicSku).putExtra("entrance", entrance).putExtra("type", rewardParam.key);
        activityResultLauncher.launch(putExtra);
    }
}
