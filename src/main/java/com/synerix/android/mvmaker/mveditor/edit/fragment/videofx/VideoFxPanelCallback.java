/*
 * Relays the effect board's callbacks to the bottom panel fragment. Failures are only logged, and
 * a loading signal opens the effect editor. A result first closes any visible adjust dialog, then
 * either starts loading a new effect or asks the view model to preview an existing one.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment;

import app.util.CommonUtils;

import i2.ErrorReporter;

public final class VideoFxPanelCallback
      implements VideoFxHost, BoardCallback {

    public final VideoFxBottomPanelFragment fragment;


    public VideoFxPanelCallback(VideoFxBottomPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        // Logging happens only when level 4 is enabled, and the copy sent to LogHelper also needs
        // debugEnabled.
        if (CommonUtils.isLevelEnabled(4)) {
            String str = "method->onFail [msg = " + msg + ']';
            Log.i("VideoFxPanelFragment", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoFxPanelFragment", str);
            }
        }
    }

    @Override
    public void onLoading() {
        fragment.openVfxEditor(true);
    }

    @Override
    public void onResult(Object obj) {
        Fragment dialogFragment = fragment.vfxParamDialog;
        boolean visible = (dialogFragment != null && dialogFragment.isVisible());
        if (visible) {
            VideoFxAdjustFragment vfxParamDialogFragment = fragment.vfxParamDialog;
            if (vfxParamDialogFragment != null) {
                vfxParamDialogFragment.dismiss();
            }
        }
        // The dialog reference is cleared whatever obj is, so after any result the fragment no
        // longer holds the dialog.
        fragment.vfxParamDialog = null;
        VFxResultParam vFxResultParam = null;
        if (obj instanceof VFxResultParam) {
            vFxResultParam = (VFxResultParam) obj;
        }

        if (vFxResultParam != null) {
            // A VFxResultParam becomes a fresh VideoFxInfo that starts at the fragment's
            // pendingStartTime and copies the path, name, type, VIP and social-media fields;
            // ClipLoadingLambda then gets both the param and this info inside a launched
            // coroutine.
            VideoFxInfo videoFxInfo = new VideoFxInfo();
            videoFxInfo.setUiInPointMs(fragment.pendingStartTime);
            videoFxInfo.setVfxPath(vFxResultParam.fxDirPath);
            videoFxInfo.setName(vFxResultParam.fxName);
            videoFxInfo.setVfxType(vFxResultParam.fxType);
            videoFxInfo.setVipResource(vFxResultParam.isVipResource);
            videoFxInfo.setVipCountryCode(vFxResultParam.vipCountryCode);
            videoFxInfo.setSocialMedia(vFxResultParam.socialMedia);

            ErrorReporter.launch(kotlinx.coroutines.f0_2.i(fragment), null, new ClipLoadingLambda(
                  vFxResultParam, videoFxInfo, fragment, null
            ), 3);
        }
        VideoFxInfo result = null;
        // The two type checks are independent: a VideoFxInfo result skips loading and goes
        // straight to a preview event with play set to true. Null or any other type only gets the
        // dialog cleanup above.
        if (obj instanceof VideoFxInfo) {
            result = (VideoFxInfo) obj;
        }
        if (result != null) {
            fragment.getVideoFxViewModel().postEvent(new PreviewVideoFxEvent(
                  result, true
            ));
        }
    }

    @Override
    public void showResultTab() {
    }
}
