package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import com.meicam.sdk.NvsAssetPackageManager;

/**
 * Told when a caption's color changes (null: no color). CaptionFragment keeps the controller's
 * listener in NvsResourceInstaller.callbacks while the caption editor is open, and the installer
 * relays asset-install results to everything in that set, so the listener is an install callback
 * too; installs and upgrades change no color, so it takes them without acting.
 */
public interface ColorChangeListener extends NvsAssetPackageManager.AssetPackageManagerCallback {

    void onColorChanged(Integer color);

    @Override
    default void onFinishAssetPackageInstallation(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error) {
    }

    @Override
    default void onFinishAssetPackageUpgrading(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error) {
    }
}
