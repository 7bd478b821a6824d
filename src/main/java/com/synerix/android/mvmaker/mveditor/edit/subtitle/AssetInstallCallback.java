/*
 * Handles the package manager's install-finished callback for CaptionController. It applies the
 * result to whichever pending request the controller holds: an animation template in
 * animationParam or a compound caption template in videoFxBoard. The two are checked separately,
 * so one callback can serve both. A compound template passes the same checks as an animation;
 * lastIndex then chooses between adding a caption (0) and duplicating one (1). Failures are only
 * logged, and only when that log level is enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.meicam.sdk.NvsAssetPackageManager;

import app.util.CommonUtils;

public final class AssetInstallCallback implements NvsAssetPackageManager.AssetPackageManagerCallback {
    public final CaptionController controller;

    public AssetInstallCallback(CaptionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFinishAssetPackageInstallation(String str, String str2, int i, int err) {
        AnimationAssetItem animationAssetItem = controller.animationParam;
        if (animationAssetItem != null) {
            // An err of 0 means success. The package file path str2 must lie in the pending
            // item's directory and the package id str must be present before the animation is applied.
            if (err == 0 && str2 != null && kotlin.text.StringsKt.contains(str2, animationAssetItem.dirPath,
                    false) && str != null) {
                controller.applyAnimation(animationAssetItem, str2, str);
            } else if (CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("method->onFinishAssetPackageInstallation fail to install ");
                sb.append("animation template ");
                String sbToString = sb.toString();
                Log.i("CaptionController", sbToString);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("CaptionController", sbToString);
                }
            }
        }


        // The directory match uses a case-sensitive substring test, the same as for animations.
        VFxResultParam vFxResultParam = controller.videoFxBoard;
        if (vFxResultParam != null) {
            if (err == 0 && str2 != null && kotlin.text.StringsKt.contains(str2,
                    vFxResultParam.fxDirPath, false) && str != null) {
                MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                // Throws if no project is current when a compound template finishes installing.
                kotlin.jvm.internal.Intrinsics.checkNotNull(mediaEditProject);
                int i4 = controller.lastIndex;
                // Any other lastIndex value, such as the -1 set below, finishes the install
                // without touching a caption.
                if (i4 != 0) {
                    if (i4 == 1) {
                        controller.duplicateCaption(mediaEditProject, str, vFxResultParam.fxDirPath);
                    }
                } else {
                    controller.addCompoundCaption(mediaEditProject, str, vFxResultParam.fxDirPath);
                }
            } else if (CommonUtils.isLevelEnabled(4)) {
                Log.i("CaptionController", "fail to install " + "compound template");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("CaptionController", "fail to install " +
                            "compound template");
                }
            }
            // Reset after every result for a pending compound template, success or failure. The
            // next callback then acts only if lastIndex has been set again.
            controller.lastIndex = -1;

        }
    }

    /**
     * Upgrade results are ignored.
     */
    @Override
    public final void onFinishAssetPackageUpgrading(String str, String str2, int i, int i2) {
    }
}
