/*
 * Handles two buttons of the transition bottom dialog, chosen by type. Type 0 applies the chosen
 * transition; any other type only dismisses. The apply path goes through a reward gate, marks the
 * dialog as applied, dismisses it and logs the resource. Only when the controller's transition
 * differs from the clip's does it then report a change event, refresh keyframes on the following
 * clip, save the draft and record an undo step of type TransitionChange.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition;

import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.CategoryNameEventLambda;
import com.synerix.android.mvmaker.mveditor.edit.controller.TransitionDialogController;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.keyframe.KeyframeOperator;

import kotlin.collections.CollectionsKt;

import app.editor.persist.ClipStore;
import app.editor.persist.KeyframePersistTask;

public final class TransitionDialogClickListener implements View.OnClickListener {
    public final int type;
    public final TransitionBottomDialog dialog;

    public TransitionDialogClickListener(TransitionBottomDialog transitionBottomDialog, int type) {
        this.type = type;
        this.dialog = transitionBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        TransitionBottomDialog transitionBottomDialog = this.dialog;
        switch (type) {
            case 0: {
                int defaultPosition = TransitionBottomDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(transitionBottomDialog, "this$0");
                // When the resource is locked and a reward prompt is shown, the dialog stays open
                // and isApplied stays false.
                if (transitionBottomDialog.showRewardIfLocked()) {
                    return;
                }
                transitionBottomDialog.isApplied = true;
                transitionBottomDialog.dismissAllowingStateLoss();
                transitionBottomDialog.logResourceAdd();
                TransitionDialogController transitionDialogController = transitionBottomDialog.editController;
                MediaInfo mediaInfo = transitionDialogController.mediaInfo;
                TransitionInfo transitionInfo = transitionDialogController.transitionInfo;
                // Nothing was chosen and the clip has no transition, so there is nothing to
                // record.
                if (transitionInfo == null && mediaInfo.getTransitionInfo() == null) {
                    return;
                }
                // Unchanged selection: no event, keyframe refresh, draft save or undo entry.
                if (Intrinsics.areEqual(transitionInfo, mediaInfo.getTransitionInfo())) {
                    return;
                }
                TransitionInfo transitionInfo2 = mediaInfo.getTransitionInfo();
                // The event carries the clip's current transition, with "none" when absent and an
                // empty category id when it has none.
                String transitionName = transitionInfo2 != null ? transitionInfo2.getName() : null;
                if (transitionName == null) {
                    transitionName = "none";
                }
                TransitionInfo transitionInfo3 = mediaInfo.getTransitionInfo();
                String categoryId = transitionInfo3 != null ? transitionInfo3.getCategoryId() : null;
                if (categoryId == null) {
                    categoryId = "";
                }
                com.google.common.base.m_2.l0("ve_3_11_transition_change", new CategoryNameEventLambda(categoryId, transitionName));
                MediaEditProject mediaEditProject = transitionDialogController.editor;
                // Looks up the clip after mediaInfo. For the last clip getOrNull gives null and
                // nothing is refreshed. If mediaInfo is not in the list, indexOf gives -1 and clip
                // 0 is refreshed.
                MediaInfo mediaInfo2 = (MediaInfo) CollectionsKt.getOrNull(mediaEditProject.mediaInfos, mediaEditProject.mediaInfos.indexOf(mediaInfo) + 1);
                if (mediaInfo2 != null) {
                    KeyframeOperator.refreshKeyframes(mediaInfo2, mediaEditProject);
                }
                List allClipKeys = ClipStore.allClipKeys;
                MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
                // The draft is saved only when a current project exists and it is not in
                // single-track mode. File drafts are saved without a task; others get a
                // KeyframePersistTask for this clip with code 8.
                if (mediaEditProject2 != null && !mediaEditProject2.isSingleTrackMode()) {
                    DraftRepositoryFacade draftRepositoryFacade = DraftRepositoryFacade.instance;
                    if (draftRepositoryFacade.isNotFileDraft()) {
                        draftRepositoryFacade.updateProjectIfEditable(mediaEditProject2, new KeyframePersistTask(mediaEditProject2, mediaInfo, 8));
                    } else {
                        draftRepositoryFacade.updateProjectIfEditable(mediaEditProject2, null);
                    }
                }
                // The undo step is recorded last, after the draft update has been requested.
                com.google.common.base.m_2.H0(UndoType.TransitionChange, mediaInfo);
                return;
            }
            // Any type other than 0 closes the dialog without applying or recording anything.
            default: {
                int defaultPosition = TransitionBottomDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(transitionBottomDialog, "this$0");
                transitionBottomDialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
