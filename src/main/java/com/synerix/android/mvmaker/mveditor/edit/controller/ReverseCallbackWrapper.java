package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.widget.Toast;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CaptionMediaModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardDismissListener;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.vidma.editor.R;


/**
 * The kind fixes the role. Kinds 0 and 1 handle reverse-dialog events for a pip clip and a video
 * clip, and other kinds forward to the callback of the reverse module (CaptionMediaModule.controller).
 * (The player's subtitle-track kinds that stood here too are left out: nothing in the program
 * makes this class a subtitle.)
 */
public final class ReverseCallbackWrapper implements BackwardDismissListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The names the reverse panel's result collector (ConvertProgressCollector) reads: type is the
     * kind, data the payload (for the forwarding kinds the Block1 that takes the reversed file's
     * path) and module the owner (for the forwarding kinds the CaptionMediaModule).
     */
    public final int type;
    public final Object data;
    public final Object module;

    public ReverseCallbackWrapper(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.type = kind;
        this.data = payload;
        this.module = owner;
    }

    /**
     * The reverse panel's callback for [module]'s reverse (kind 2, forwarding): once the panel has
     * made the reversed file, [onReversed] gets its path; the panel's other events go to the
     * module's controller.
     */
    public ReverseCallbackWrapper(CaptionMediaModule module, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onReversed) {
        this(2, module, (functions.Block1) path -> onReversed.invoke((String) path));
    }

    /**
     * For kinds 0 and 1, cancelling only logs an analytics event.
     */
    public void onCancel() {
        switch (this.kind) {
            case 0:
                com.google.common.base.m_2.l0("ve_9_6_pip_reverse_cancel", EventParamSetter.PIP_REVERSE_CANCEL);
                return;
            case 1:
                com.google.common.base.m_2.l0("ve_3_6_video_reverse_cancel", AnalyticsBundleSetter.VIDEO_REVERSE_CANCEL);
                return;
            default:
                // Forward to the callback held by the module
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onCancel();
                }
                return;
        }
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) this.owner;
                pipEffectViewController.applyDrawState(pipEffectViewController.drawComponent, false);
                return;
            case 1:
                ClipEditController clipEditController = (ClipEditController) this.owner;
                clipEditController.applyDrawState(clipEditController.drawComponent, false);
                coil.fetch.d_2.B(false, clipEditController.getEditModel());
                return;
            default:
                // Forwarding casts the callback to ReverseCallbackWrapper, so any other
                // implementation throws ClassCastException.
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onConfirm();
                }
                return;
        }
    }

    @Override
    public void onDismiss() {
        switch (this.kind) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) this.owner;
                pipEffectViewController.resetEditState(pipEffectViewController.drawComponent);
                // For kind 0 the payload must be a MediaInfo, and for kind 1 a MediaFrame.
                MediaInfo mediaInfo = (MediaInfo) this.payload;
                // Reselects the reversed clip only after the edit state is reset.
                PipTrackContainer.selectClip(pipEffectViewController.pipTrackContainer, mediaInfo, false, true, 6);
                return;
            case 1:
                ClipEditController clipEditController = (ClipEditController) this.owner;
                clipEditController.resetEditState(clipEditController.drawComponent);
                clipEditController.getEditModel().emitEvent(new SelectVideoClipState(((MediaFrame) this.payload).mediaInfo));
                return;
            default:
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onDismiss();
                }
                return;
        }
    }

    /**
     * The reverse dialog made the reversed copy of [info] (convert task [taskId]): the clip keeps
     * it as its converted file (recorded by media id), so a later reverse reuses it. Other kinds
     * forward to the callback held by the module, then hand the reversed file's path to their
     * block (VideoReverseResultAction / PipReverseLambda put the reversed clip on the timeline).
     */
    public void onReverseFinished(long taskId, MediaInfo info) {
        switch (this.kind) {
            case 0:
            case 1: {
                String reversedPath = com.synerix.android.mvmaker.mveditor.edit.EditActivity.inputReversePathList.get(info.getId());
                if (reversedPath != null && !reversedPath.isEmpty()) {
                    info.setConvertPath(reversedPath);
                }
                return;
            }
            default: {
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onReverseFinished(taskId, info);
                }
                // The module's block (the clip's reverse on the timeline) takes the reversed file,
                // which the panel recorded under the media id; without it the reverse failed.
                String reversedPath = com.synerix.android.mvmaker.mveditor.edit.EditActivity.inputReversePathList.get(info.getId());
                if (reversedPath != null && !reversedPath.isEmpty()) {
                    ((functions.Block1) this.payload).invoke(reversedPath);
                } else if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onReverseFailed();
                }
                return;
            }
        }
    }

    public void onReverseFailed() {
        switch (this.kind) {
            case 0:
                // Duration 1 is Toast.LENGTH_LONG.
                Toast makeText = Toast.makeText(coil.request.p_2.c(), R.string.vidma_fail_reverse, Toast.LENGTH_LONG);
                makeText.show();
                com.google.common.base.m_2.l0("ve_9_6_pip_reverse_fail", EventParamSetter.PIP_REVERSE_FAIL);
                return;
            case 1:
                Toast makeText2 = Toast.makeText(coil.request.p_2.c(), R.string.vidma_fail_reverse, Toast.LENGTH_LONG);
                makeText2.show();
                com.google.common.base.m_2.l0("ve_3_6_video_reverse_fail", AnalyticsBundleSetter.VIDEO_REVERSE_FAIL);
                return;
            default:
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onReverseFailed();
                }
                return;
        }
    }
}
