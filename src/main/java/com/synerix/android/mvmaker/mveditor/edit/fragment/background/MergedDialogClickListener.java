/*
 * Handles the two buttons of the merged background dialog, chosen by type. Type 0 abandons the
 * edit: it calls m_2.l0 or m_2.j0 with cancel keys for each page the dialog opened on or visited,
 * puts the original background and ratio back through the merge controller, then dismisses. Any
 * other type accepts the edit: it dismisses, calls m_2.l0 for each kind of change it detects, then
 * saves the project and records undo entries for a background change, a ratio change, or both.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.view.View;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.editor.persist.ClipStore;
import app.editor.persist.KeyframePersistTask;
import app.editor.persist.MmkvSyncTask;
import history.UndoRecord;

public final class MergedDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects the cancel path, and any other value selects the confirm path.
     */
    public final int type;
    public final MergedBottomDialogFragment fragment;

    public MergedDialogClickListener(MergedBottomDialogFragment mergedBottomDialogFragment, int i) {
        this.type = i;
        this.fragment = mergedBottomDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MergedBottomDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MergedBottomDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A key is sent when the dialog opened on that page or the page was selected
                // since, using the flags set by the page change callback. For example, opening on
                // page 2 sends the first key even if the user never switches pages.
                if (fragment.initialPosition == 2 || fragment.isRatioChanged) {
                    m_2.l0("ve_3_5_video_bg_cancel", FirstEventParams.INSTANCE);
                }
                if (fragment.initialPosition == 0 || fragment.isBackgroundChanged) {
                    m_2.j0("ve_1_4_2_editpage_ratio_cancel");
                }
                if (fragment.initialPosition == 1 || fragment.isFillApplied) {
                    m_2.j0("ve_3_19_video_scale_cancel");
                }
                // Restoring originalBackground and originalRatio through the controller reverses
                // any ratio pushed live by RatioChangeListener before the dialog closes.
                DrawRectBackgroundListener drawRectBackgroundListener = (DrawRectBackgroundListener) fragment.mergeController;
                drawRectBackgroundListener.onBackgroundUpdated(fragment.originalBackground, true);
                drawRectBackgroundListener.onRatioChanged(fragment.originalRatio);
                fragment.dismissAllowingStateLoss();
                return;
            default:
                int i3 = MergedBottomDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissAllowingStateLoss();
                // A ratio change is found by comparing selectedRatio, set by RatioChangeListener,
                // with originalRatio via equals. The key carries originalRatio's label.
                RatioInfo ratioInfo = fragment.selectedRatio;
                RatioInfo ratioInfo2 = fragment.originalRatio;
                if (!Intrinsics.areEqual(ratioInfo2, ratioInfo)) {
                    String ratioLabel = ratioInfo2.getRatioLabel();
                    BundleOptionSetter bundleOptionSetter = new BundleOptionSetter(ratioLabel);
                    m_2.l0("ve_1_4_2_editpage_ratio_change", bundleOptionSetter);
                }
                // The clip's background is the state being committed, and each check below
                // compares it with previewBackground.
                ClipInfo clipInfo = fragment.mediaInfo;
                // The scale key is sent only when the two resolved scale modes differ.
                if (clipInfo.getBackgroundInfo().resolveScaleMode() != fragment.previewBackground.resolveScaleMode()) {
                    ApplyAllEventParams applyAllEventParams = new ApplyAllEventParams(fragment);
                    m_2.l0("ve_3_19_video_scale_change", applyAllEventParams);
                }
                // The background type decides which change is checked: type 2 compares the value,
                // type 1 the op id and file path, and type 0 the color.
                if (clipInfo.getBackgroundInfo().getType() == 2) {
                    float value = clipInfo.getBackgroundInfo().getValue();
                    // Example: a type 2 preview with value 0.5 against a clip value of 0.8 sends
                    // the key, and a preview of any other type always sends it.
                    if (fragment.previewBackground.getType() != 2 || fragment.previewBackground.getValue() != value) {
                        OpacityEventParams opacityEventParams = new OpacityEventParams(value, fragment);
                        m_2.l0("ve_3_5_video_bg_image_opacity_change", opacityEventParams);
                    }
                } else if (clipInfo.getBackgroundInfo().getType() == 1) {
                    BackgroundInfo backgroundInfo = fragment.previewBackground;
                    boolean areEqual = Intrinsics.areEqual(backgroundInfo.getOpId(), clipInfo.getBackgroundInfo().getOpId());
                    String opId = clipInfo.getBackgroundInfo().getOpId();
                    // Different op ids always count as a change. Equal op ids count only when the
                    // op id is local and the file paths differ.
                    if (!areEqual || (Intrinsics.areEqual(opId, "local") && areEqual && !Intrinsics.areEqual(backgroundInfo.getFilePath(), clipInfo.getBackgroundInfo().getFilePath()))) {
                        ElementEventParams elementEventParams = new ElementEventParams(opId, fragment);
                        m_2.l0("ve_3_5_video_bg_image_change", elementEventParams);
                    }
                } else if (clipInfo.getBackgroundInfo().getType() == 0) {
                    String colorValue = clipInfo.getBackgroundInfo().getColorValue();
                    BackgroundInfo backgroundInfo2 = fragment.previewBackground;
                    // The preview's color is used only if the preview is also type 0; otherwise
                    // the fallback string stands in for it.
                    if (!Intrinsics.areEqual(colorValue, backgroundInfo2.getType() == 0 ? backgroundInfo2.getColorValue() : "")) {
                        IdEventParams idEventParams = new IdEventParams(colorValue, fragment);
                        m_2.l0("ve_3_5_video_bg_color_change", idEventParams);
                    }
                }
                boolean z = true;
                // z2 marks a background change against originalBackground and z marks a ratio
                // change. Both may be true, and each then runs its own save below.
                boolean z2 = !Intrinsics.areEqual(fragment.originalBackground, clipInfo.getBackgroundInfo());
                if (Intrinsics.areEqual(ratioInfo2, fragment.selectedRatio)) {
                    z = false;
                }
                DrawRectBackgroundListener drawRectBackgroundListener2 = (DrawRectBackgroundListener) fragment.mergeController;
                // This is a null check on the controller: getClass throws before any saving if the
                // controller is null.
                drawRectBackgroundListener2.getClass();
                if (z2) {
                    DraftRepositoryFacade draftRepositoryFacade = DraftRepositoryFacade.instance;
                    // isNotFileDraft decides whether a KeyframePersistTask or null is passed
                    // along. Nothing is saved when there is no current project or when the project
                    // is in single-track mode.
                    boolean asyncSave = draftRepositoryFacade.isNotFileDraft();
                    MediaInfo video = drawRectBackgroundListener2.mediaInfo;
                    Intrinsics.checkNotNullParameter(video, "video");
                    MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                    if (mediaEditProject != null && !mediaEditProject.isSingleTrackMode()) {
                        if (asyncSave) {
                            draftRepositoryFacade.updateProjectIfEditable(mediaEditProject, new KeyframePersistTask(mediaEditProject, video, 7));
                        } else {
                            draftRepositoryFacade.updateProjectIfEditable(mediaEditProject, null);
                        }
                    }
                    // This call runs with the background undo type and the clip even when the
                    // project save was skipped.
                    m_2.H0(UndoType.VideoBackgroundChange, video);
                }
                if (z) {
                    DraftRepositoryFacade draftRepositoryFacade2 = DraftRepositoryFacade.instance;
                    boolean asyncSave2 = draftRepositoryFacade2.isNotFileDraft();
                    MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
                    if (mediaEditProject2 != null && !mediaEditProject2.isSingleTrackMode()) {
                        ArrayList arrayList = mediaEditProject2.captionList;
                        // A MmkvSyncTask is passed only when isNotFileDraft holds and the caption
                        // list has fewer than 60 entries; with 60 or more captions, null is
                        // passed.
                        if (asyncSave2 && arrayList.size() < 60) {
                            draftRepositoryFacade2.updateProjectIfEditable(mediaEditProject2, new MmkvSyncTask(mediaEditProject2, arrayList, 11));
                        } else {
                            draftRepositoryFacade2.updateProjectIfEditable(mediaEditProject2, null);
                        }
                    }
                    List snapshots = SnapshotManager.snapshots;
                    // A ratio change ends by saving an undo snapshot of type RatioChange, after
                    // any background undo call above.
                    SnapshotManager.saveCurrentSnapshot(new UndoRecord(UndoType.RatioChange, null, 6));
                    return;
                }
                return;
        }
    }
}
