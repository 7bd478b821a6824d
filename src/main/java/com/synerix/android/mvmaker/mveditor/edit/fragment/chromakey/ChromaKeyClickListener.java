/*
 * Handles the confirm, close and reset buttons of the chroma-key sheet. Confirm may stop early
 * when a chroma key is set, RewardManager reports true and AppSettings is locked. Otherwise it
 * marks the dialog confirmed, stores the clip and passes an undo type to m_2.H0 that depends on
 * the picker mode. It then dismisses the sheet and reports a change event if the chosen key
 * differs from the clip's filter. Reset puts the clip's chroma key back to fixed starting values,
 * applies them to the current project and recentres the colour picker. All paths read state held
 * on the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.ChromaKeyInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.reward.RewardManager;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.editor.persist.ClipStore;

import kotlin.text.StringsKt;

import app.chromakey.ChromaKeyModeController;
import app.chromakey.ChromaKeyRequest;

public final class ChromaKeyClickListener implements View.OnClickListener {
    public final int action;
    public final ChromaKeyBottomDialog dialog;

    public ChromaKeyClickListener(ChromaKeyBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChromaKeyBottomDialog dialog = this.dialog;
        // 0: confirm, 1: close, otherwise: reset the chroma key
        switch (this.action) {
            case 0:
                {
                    int index = ChromaKeyBottomDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The reward check runs only when the dialog already has chroma key info. With
                    // none, confirm goes straight on.
                    if (dialog.hasChromaKeyInfo()) {
                        FragmentActivity activity = dialog.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        RewardParam param = new RewardParam("chroma", 0, null, 0, null, null, null, null, null, 510);
                        // Both conditions must be true to leave early. In that case the dialog is
                        // not marked confirmed, nothing is stored, and the sheet stays open.
                        if (RewardManager.tryShowRewardDefaults$default(new RewardManager(activity, param, null), null, false, false, 7)
                                && AppSettings.INSTANCE.isLocked()) {
                            return;
                        }
                    }
                    // Set before dismissal, so the dialog can tell a confirmed close from a plain
                    // one.
                    dialog.isConfirmed = true;
                    ChromaKeyRequest request = dialog.colorPickerHelper;
                    // Without a colour picker helper, nothing is stored and no undo type is
                    // passed, but the sheet still closes.
                    if (request != null) {
                        int mode = ((ChromaKeyModeController) request.handler).mode;
                        MediaInfo mediaInfo = request.mediaInfo;
                        switch (mode) {
                            case 0:
                                Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                                ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
                                // In mode 0, album picture-in-picture clips get PIPChroma and
                                // every other clip gets StickerChroma. Any non-zero mode gets
                                // VideoChroma.
                                if (mediaInfo.isPipFromAlbum()) {
                                    m_2.H0(UndoType.PIPChroma, mediaInfo);
                                    break;
                                } else {
                                    m_2.H0(UndoType.StickerChroma, mediaInfo);
                                    break;
                                }
                            default:
                                Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                                ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
                                m_2.H0(UndoType.VideoChroma, mediaInfo);
                                break;
                        }
                    }
                    dialog.dismissAllowingStateLoss();
                    ChromaKeyInfo selectedInfo = dialog.getChromaKeyViewModel().chromaFilter.getChromaKeyInfo();
                    FilterInfo filterInfo = dialog.mediaInfo.getFilterData().getChromaKeyFilter();
                    ChromaKeyInfo chromaKeyInfo = filterInfo != null ? filterInfo.getChromaKeyInfo() : null;
                    // Reports when exactly one of the two infos is null, or when both exist and
                    // differ. If both are null or both are equal, nothing is reported.
                    if ((selectedInfo != null || chromaKeyInfo != null) && (selectedInfo == null || !Intrinsics.areEqual(selectedInfo, chromaKeyInfo))) {
                        String channel = dialog.channel;
                        // Only the two known channels have event names. For example, "pip_channel"
                        // maps to ve_9_17_pip_chroma_change, and any other channel gives "", which
                        // is skipped below.
                        String eventName = Intrinsics.areEqual(channel, "pip_channel") ? "ve_9_17_pip_chroma_change" : Intrinsics.areEqual(channel, "main_video_channel") ? "ve_3_25_video_chroma_change" : "";
                        if (!StringsKt.isBlank(eventName)) {
                            m_2.l0(eventName, new ChromaKeyAnalyticsLambda(dialog));
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 1:
                {
                    int index = ChromaKeyBottomDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            default:
                {
                    int index = ChromaKeyBottomDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Runs before the filter is read below, so the chroma-key filter it sets up is
                    // already in place.
                    dialog.ensureChromaKeyFilter();
                    MediaInfo mediaInfo = dialog.mediaInfo;
                    FilterInfo filterInfo = mediaInfo.getFilterData().getChromaKeyFilter();
                    if (filterInfo != null) {
                        ChromaKeyInfo chromaKeyInfo = filterInfo.getChromaKeyInfo();
                        if (chromaKeyInfo != null) {
                            // On the seek bars' progress/100 scale, these reset values show as 10
                            // for threshold and 0 for shadows. Clearing the key colours removes
                            // every picked colour.
                            chromaKeyInfo.setThresholdSensitivity(0.1f);
                            chromaKeyInfo.setShadows(0.0f);
                            chromaKeyInfo.getKeyColors().clear();
                        }
                    }
                    dialog.refreshControls();
                    // The filter is read again after refreshControls, so the version applied is
                    // the one present after the refresh.
                    FilterInfo updatedFilter = mediaInfo.getFilterData().getChromaKeyFilter();
                    if (updatedFilter != null) {
                        MediaEditProject project = StreamingProjectManager.currentProject;
                        if (project != null) {
                            // Skipped when no project is current. The values change on the
                            // MediaInfo, but nothing is applied to the project then.
                            project.applyFilterWithoutAdjust(mediaInfo, updatedFilter, 2);
                        }
                    }
                    ChromaKeyRequest request = dialog.colorPickerHelper;
                    if (request != null) {
                        ColorPickerView colorPickerView = request.handler.binding.colorPicker;
                        // Shows the tip again and recentres the picker. Bounds are recomputed
                        // before the redraw so the picker is drawn in its new place.
                        colorPickerView.tipVisible = true;
                        colorPickerView.resetCenter();
                        colorPickerView.updateBounds();
                        colorPickerView.invalidate();
                        colorPickerView.invalidate();
                    }
                    // Cleared so that a later confirm starts without a pending reward request.
                    dialog.rewardRequested = false;
                    return;
                }
        }
    }
}
