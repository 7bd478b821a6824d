/*
 * Applies the fragment's pendingAnimation once NvsAssetPackageManager finishes installing a
 * package. pendingAnimation is read when the callback fires, not when the install began, so
 * whatever is pending then is applied. Nothing happens without a pending animation, with a
 * non-zero error code or with a null path, and upgrades are ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.meicam.sdk.NvsAssetPackageManager;

public final class AssetInstallCallback implements NvsAssetPackageManager.AssetPackageManagerCallback {
    public final AnimationFragment fragment;

    public AssetInstallCallback(AnimationFragment animationFragment) {
        this.fragment = animationFragment;
    }

    @Override
    public final void onFinishAssetPackageInstallation(String assetPackagePath, String assetId, int assetType, int error) {
        AnimationFragment animationFragment = fragment;
        AnimationAssetItem animInfo = animationFragment.pendingAnimation;


        if (animInfo == null) return;
        if (error != 0) {
            return;
        }
        if (assetPackagePath == null) return;
        animationFragment.applyAnimation(animInfo, assetPackagePath);
    }

    @Override
    public final void onFinishAssetPackageUpgrading(String str, String str2, int i, int i2) {
    }
}
