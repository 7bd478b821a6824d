/*
 * Handles the two buttons of the blending sheet for a picture-in-picture clip, with the action
 * code given at construction choosing the path. The confirm path closes the sheet and compares the
 * dialog's edited BlendingInfo with the copy kept from when the sheet opened. It acts only when
 * the mode or opacity differs. The cancel path writes the kept copy back onto the controller's
 * MediaInfo and re-applies it through the editor. Both paths read the dialog's controller and
 * BlendingInfo fields, so those must be set before a click arrives.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending;

import android.view.View;

import com.synerix.android.media.editorbase.base.BlendingInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.BlendingTypeEventParams;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.editor.persist.ClipStore;

import app.keyframe.KeyFrameSource;

public final class BlendingClickListener implements View.OnClickListener {
    public final int action;
    public final BlendingBottomDialog dialog;

    public BlendingClickListener(BlendingBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BlendingBottomDialog dialog = this.dialog;
        // 0: apply the chosen blending, otherwise restore the original one
        switch (this.action) {
            case 0:
                {
                    int index = BlendingBottomDialog.DEFAULT_INDEX;
                    // Throws if the dialog reference is null, before anything is dismissed or
                    // read.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismissAllowingStateLoss();
                    BlendingInfo original = dialog.originalBlendingInfo;
                    int originalMode = original.getBlendingMode();
                    BlendingInfo current = dialog.blendingInfo;
                    boolean blendingChanged = originalMode != current.getBlendingMode();
                    // Opacity uses exact float equality, so even 0.8 against 0.79 counts as a
                    // change.
                    boolean opacityChanged = !(current.getOpacity() == original.getOpacity());
                    PipEditController controller = dialog.controller;
                    MediaInfo mediaInfo = controller.mediaInfo;
                    // A keyframed clip with a new opacity goes to the keyframe controller instead
                    // of the plain store. A keyframed clip whose only change is the mode, for
                    // example Normal to Screen at equal opacity, falls through to the next branch.
                    if (MediaEditUtils.hasKeyframes(mediaInfo) && opacityChanged) {
                        controller.fragment.getKeyframeController().updateKeyframe(controller.editor, mediaInfo, KeyFrameSource.KEY_FRAME_FROM_BG);
                    } else if (blendingChanged || opacityChanged) {
                        ClipStore.recordPipsUpdate(CollectionsKt.listOf(mediaInfo));
                        m_2.H0(UndoType.PIPBlendingChange, mediaInfo);
                        m_2.l0("ve_9_13_pip_blending_change", new BlendingTypeEventParams(mediaInfo));
                    }
                    return;
                }
            default:
                {
                    int index = BlendingBottomDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    BlendingInfo original = dialog.originalBlendingInfo;
                    PipEditController controller = dialog.controller;
                    controller.getClass();
                    Intrinsics.checkNotNullParameter(original, "blendingInfo");
                    MediaInfo mediaInfo = controller.mediaInfo;
                    // The original is put back on the MediaInfo before applyPipBlending, so the
                    // editor re-renders with the values the sheet opened with.
                    mediaInfo.setBlendingInfo(original);
                    controller.editor.applyPipBlending(mediaInfo);
                    m_2.j0("ve_9_13_pip_blending_cancel");
                    // Dismissal comes after the restore, so the clip already carries its old
                    // blending when the sheet goes away.
                    dialog.dismissAllowingStateLoss();
                    return;
                }
        }
    }
}
