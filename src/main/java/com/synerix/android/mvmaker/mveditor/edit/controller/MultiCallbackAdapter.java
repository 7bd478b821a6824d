/*
 * A single adapter object implements five callback interfaces and routes each call, by the int
 * kind, to one of many panel, dialog, fragment or activity targets. What kind means differs per
 * method: kind 2 is a blending dialog for onConfirm and onDismiss, a voice dialog for refresh and
 * release, and an export activity for onSkuDetailsLoaded. Each branch casts target to the type its
 * method expects. A caller must therefore pair kind and target for the one interface it will
 * receive calls on, since the same pair on another method may throw ClassCastException. No state
 * is kept beyond the three final fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.MergedBottomDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.TemplateCropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateAudioTrimFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton;
import com.synerix.android.mvmaker.mveditor.edit.music.player.ExcerptPlayerFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxSelectionListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity;
import com.synerix.android.mvmaker.mveditor.iap.music.MusicSpecialOffersFragment;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapExportActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapRedeemActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapRemoveAdActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapUpgradePromotionActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BaseIapFragment;
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapSpecialOffersFragment;
import com.synerix.android.mvmaker.mveditor.reward.ProFeatureTrialDialog;
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingDialog;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.synerix.android.purchase.billing.PurchasesConsumer;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import app.animation.AnimationPanel;
import app.util.CommonUtils;
import app.databinding.ClipTrimBinding;
import app.databinding.VideoEditBinding;
import app.databinding.VoiceRecordBinding;
import effect.ClipEffectHelper;
import expand.ExpandViewListener;
import app.edit.mask.MaskDialogListener;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import seek.OnSeekListener;
import timeformat.TimeFormatter;

import java.util.List;

/**
 * Shared callback implementation; {@code kind} selects which target type the calls are forwarded to.
 */
public final class MultiCallbackAdapter implements OnSeekListener, ExpandViewListener, VfxSelectionListener,
        PurchasesConsumer, DialogActionListener {
    /**
     * Branch selector, read fresh in every method, so the same value names a different target type
     * per interface.
     */
    public final int kind;
    /**
     * Receiver of forwarded calls, typed only as Object and cast inside each branch.
     */
    public final Object target;
    /** The panel behind an "apply to all" pill (ClickDispatcher kind 3 reads it); the same as target. */
    public final Object owner;

    /**
     * kind is not range-checked: any value outside a method's listed cases falls into that
     * method's default branch and its cast.
     */
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override
    public void onConfirm() {
        // Kinds 3 to 6, 9 and the default forward only when the target's listener field is
        // non-null, so a confirm before that listener is attached does nothing. Kinds 1, 2, 7 and
        // 8 call their controller directly.
        switch (kind) {
            case 0 -> {
                AnimationPanel animationPanel = (AnimationPanel) target;
                DrawRectHandler2 drawRectHandler2 = animationPanel.drawComponent;
                // drawComponent is checked before the view changes, so a missing handler stops the
                // call before the content view is hidden.
                Intrinsics.checkNotNullParameter(drawRectHandler2, "drawComponent");

                // Kind 0 hides the animation panel's content view first and then switches the draw
                // handler to mode -2.
                ClipEffectHelper.updateVisibility(animationPanel.contentView, false, true);
                drawRectHandler2.setMode(-2);
            }
            // The merge controller is cast to DrawRectBackgroundListener to reach its onConfirm.
            case 1 -> ((DrawRectBackgroundListener) ((MergedBottomDialogFragment)
                            target).mergeController)
                    .onConfirm();
            case 2 -> ((BlendingBottomDialog) target).controller.onConfirm();
            case 3 -> {
                // Both crop kinds answer a confirm with onStart on their CropCallback, as kinds 5
                // and 6 do with their filter and mask listeners.
                CropFragment cropFragment = (CropFragment) target;
                CropCallback cropCallback = cropFragment.cropProject;
                if (cropCallback != null) {
                    cropCallback.onStart();
                }
            }
            case 4 -> {
                TemplateCropFragment templateCropFragment = (TemplateCropFragment) target;
                CropCallback cropCallback = templateCropFragment.cropProject;
                if (cropCallback != null) {
                    cropCallback.onStart();
                }
            }
            case 5 -> {
                FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) target;
                FilterActionListener filterActionListener = filterAdjustFragment.tabAdapter;
                if (filterActionListener != null) {
                    filterActionListener.onStart();
                }
            }
            case 6 -> {
                MaskDialogFragment maskDialogFragment = (MaskDialogFragment) target;
                MaskDialogListener maskDialogListener = maskDialogFragment.listener;
                if (maskDialogListener != null) {
                    maskDialogListener.onStart();
                }
            }
            case 7 -> ((OpacityBottomDialog) target).controller.onConfirm();
            case 8 -> ((SpeedBottomDialogFragment) target).controller.onConfirm();
            // Both trim kinds answer a confirm by calling onShow on their TrimPanelListener, not
            // onConfirm.
            case 9 -> {
                TemplateAudioTrimFragment templateAudioTrimFragment = (TemplateAudioTrimFragment) target;
                TrimPanelListener trimPanelListener = templateAudioTrimFragment.callback;
                if (trimPanelListener != null) {
                    trimPanelListener.onShow();
                }
            }
            default -> {
                TemplateVideoTrimFragment templateVideoTrimFragment = (TemplateVideoTrimFragment) target;
                TrimPanelListener trimPanelListener = templateVideoTrimFragment.callback;
                if (trimPanelListener != null) {
                    trimPanelListener.onShow();
                }
            }
        }
    }


    @Override
    public void refresh() {
        // Kinds 0, 1 and 2 resync a player or timeline to a current position; any kind from 3 up
        // treats target as an ExcerptPlayerFragment.
        switch (kind) {
            case 0 -> {
                EditViewControllerManager2 editViewControllerManager2 = (EditViewControllerManager2) target;
                // Acts only while the activity is at least RESUMED and a project is open;
                // otherwise the call does nothing.
                if (editViewControllerManager2.activity6.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                    if (mediaEditProject != null) {
                        long currentTimeMs = editViewControllerManager2.getCurrentTimeMs();
                        // The playhead is drawn 50 ms ahead, clamped to the project length. For
                        // example, at 1000 ms in a 1030 ms project seekMs is 1030, not 1050. The
                        // project itself is still sought to currentTimeMs.
                        long seekMs = Math.min(50 + currentTimeMs, mediaEditProject.getDurationMs());
                        VideoEditBinding videoEditBinding = editViewControllerManager2.binding6;
                        videoEditBinding.timelineView.updatePlayhead(seekMs);
                        StreamingContextController streamingContextController = StreamingContextController.INSTANCE;
                        // While playing, the seek goes through previewSeeker; when stopped, the
                        // project seeks directly.
                        if (!StreamingContextController.isPlaying()) {
                            mediaEditProject.seekToMs(currentTimeMs);
                        } else {
                            mediaEditProject.previewSeeker.seekTo(currentTimeMs);
                        }

                        EditViewModel viewModel = videoEditBinding.viewModel;
                        if (viewModel != null) {
                            androidx.lifecycle.m0_2 liveData = viewModel.showProgress;
                            // The progress bar moves only while showProgress holds TRUE and seekMs
                            // is below its max, so it is never set to or past its end. seekMs is
                            // narrowed to int for setProgress.
                            if (liveData != null && Intrinsics.areEqual(liveData.d(), Boolean.TRUE)
                                    && seekMs < videoEditBinding.progressBar.getMax()) {
                                videoEditBinding.progressBar.setProgress((int) seekMs);
                            }
                        }

                    }
                }
            }
            case 1 ->  {
                CoverBottomFragment coverTimelineController = (CoverBottomFragment) target;
                // Kind 1 seeks the cover fragment to its own current time, re-applying that
                // position.
                coverTimelineController.seekTo(coverTimelineController.getCurrentTimeMs());
            }
            case 2 -> {
                VoiceBottomDialog voiceBottomDialog = (VoiceBottomDialog) target;
                // This is the time under the track's scroll offset: ms per pixel times scrollX,
                // truncated by the long cast. For example, 12.5 ms/px at scrollX 200 gives 2500
                // ms.
                long timelineMsPerPixel = (long) ((((TimeLineView) voiceBottomDialog.panelViewHolder.getValue()).getTimelineMsPerPixel() * voiceBottomDialog.getTrackContainer().getScrollX()));
                EditPlayerController editPlayerController = voiceBottomDialog.playerController;
                if (editPlayerController != null) {
                    // The seek is skipped when no player controller is attached, but the record
                    // button state below is still updated.
                    editPlayerController.editor.seekToMs(timelineMsPerPixel);
                }

                // The record button is enabled only when the voice track container reports
                // canRecord(200) as true.
                boolean isEnableCapture = ((VoiceTrackContainer) voiceBottomDialog.trackBindingHolder.getValue()).canRecord(200);
                VoiceRecordBinding binding = voiceBottomDialog.binding;
                // An unset binding throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VoiceRecordButton including = binding.recordButton;
                including.getClass();
                ViewUtils.setEnabled(including, isEnableCapture);
            }
            default -> {
                ExcerptPlayerFragment excerptPlayerFragment = (ExcerptPlayerFragment) target;
                // Playback is paused before the position is read, so the texts and progress below
                // show one fixed value.
                excerptPlayerFragment.pausePlayback();

                long positionMs = excerptPlayerFragment.getPlayPositionMs();
                ClipTrimBinding clipTrimBinding = excerptPlayerFragment.binding;
                if (clipTrimBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The same formatted position goes to two text views; cpPlay gets the raw
                // milliseconds narrowed to int.
                String timeText = TimeFormatter.formatMs(positionMs);
                clipTrimBinding.currentTimeText.setText(timeText);

                TextView textView = excerptPlayerFragment.txCurrentTime;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txCurrentTime");
                    throw null;
                }
                textView.setText(TimeFormatter.formatMs(positionMs));
                CircularProgressIndicator cpPlay = excerptPlayerFragment.cpPlay;
                // cpPlay is checked only after both texts are set, so those updates stay in place
                // if it turns out unset.
                if (cpPlay != null) {
                    cpPlay.setProgress((int) positionMs);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cpPlay");
                    throw null;
                }

            }
        }
    }

    @Override
    public void prepare() {
        // Only kinds from 3 up act, resetting the excerpt trim view's progress to 0; kinds 0 to 2
        // are empty.
        switch (kind) {
            case 0  -> {
            }
            case 1 -> {
            }
            case 2 -> {
            }
            default -> {
                ExcerptPlayerFragment excerptPlayerFragment = (ExcerptPlayerFragment) target;
                int zeroOffset = ExcerptPlayerFragment.ZERO_OFFSET;
                ((ClipTrimUEView) excerptPlayerFragment.audioTrimUEView.getValue()).setProgress(0.0f);
            }
        }

    }

    @Override
    public void onVfxSelected(VFxResultParam vFxResultParam) {

        // The outer and inner switches test the same kind, so kind 0 does nothing. Every other
        // kind forwards the result to the TextCompoundContainerView's pageChangeListener when one
        // is set.
        switch (kind) {
            case 0 -> {
                Object target = this.target;
                switch (kind) {
                    case 0 -> {
                    }
                    default -> {
                        TextCompoundContainerView textCompoundContainerView = (TextCompoundContainerView) target;
                        VfxSelectionListener conpoundVfxSelectionListener = textCompoundContainerView.pageChangeListener;
                        if (conpoundVfxSelectionListener != null) {
                            conpoundVfxSelectionListener.onVfxSelected(vFxResultParam);
                        }
                    }
                }
            }
            default -> {
                Object target = this.target;
                switch (kind) {
                    case 0 -> {
                    }
                    default -> {
                        TextCompoundContainerView textCompoundContainerView = (TextCompoundContainerView) target;
                        VfxSelectionListener conpoundVfxSelectionListener = textCompoundContainerView.pageChangeListener;
                        if (conpoundVfxSelectionListener != null) {
                            conpoundVfxSelectionListener.onVfxSelected(vFxResultParam);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        // Kind 0 stops the shared streaming context unconditionally, kind 1 does nothing, and kind
        // 2 stops it only when the voice dialog has a player controller.
        switch (kind) {
            case 0 -> {
                StreamingContextController streamingContextController = StreamingContextController.INSTANCE;
                StreamingContextController.stop();
            }
            case 1 -> {
            }
            case 2 -> {
                VoiceBottomDialog voiceBottomDialog = (VoiceBottomDialog) this.target;
                EditPlayerController editPlayerController = voiceBottomDialog.playerController;
                if (editPlayerController != null) {
                    StreamingContextController streamingContextController = StreamingContextController.INSTANCE;
                    StreamingContextController.stop();
                }
            }
            default -> {
                ExcerptPlayerFragment excerptPlayerFragment = (ExcerptPlayerFragment) target;
                // pendingSeek is set before pausing, so it is already true while pausePlayback
                // runs.
                excerptPlayerFragment.pendingSeek = true;
                excerptPlayerFragment.pausePlayback();
            }
        }

    }

    @Override
    public void onDismiss() {

        // Kinds 5, 6, 9 and the default first restore uncommitted edits onto the clip. They then
        // notify their listener, if one is set, whether or not a restore ran.
        switch (kind) {
            case 0 -> {
                AnimationPanel animationPanel = (AnimationPanel) target;
                // Kind 0 detaches the animation panel's draw handler from the panel.
                animationPanel.detach(animationPanel.drawComponent);
            }
            case 1 -> ((DrawRectBackgroundListener) ((MergedBottomDialogFragment)
                            target).mergeController)
                    .onDismiss();
            case 2 -> ((BlendingBottomDialog) target).controller.onDismiss();
            case 3 -> {
                CropFragment cropFragment = (CropFragment) target;
                CropCallback cropCallback = cropFragment.cropProject;
                if (cropCallback != null) {
                    cropCallback.onDismiss();
                }
            }
            case 4 -> {
                TemplateCropFragment templateCropFragment = (TemplateCropFragment) target;
                CropCallback cropCallback = templateCropFragment.cropProject;
                if (cropCallback != null) {
                    cropCallback.onDismiss();
                }
            }
            case 5 -> {
                FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) target;
                // When pendingSave is false, the fragment's filterData is written back to the clip
                // and setLoading receives showMenuOnStart and pendingUpdate. onFinish below runs
                // in either case.
                if (!filterAdjustFragment.pendingSave) {
                    ClipInfo clipInfo = filterAdjustFragment.mediaInfo;
                    if (clipInfo != null) {
                        clipInfo.setFilterData(filterAdjustFragment.filterData);
                    }
                    FilterActionListener filterActionListener = filterAdjustFragment.tabAdapter;
                    if (filterActionListener != null) {
                        filterActionListener.setLoading(filterAdjustFragment.showMenuOnStart, filterAdjustFragment.pendingUpdate);
                    }
                }
                FilterActionListener filterActionListener = filterAdjustFragment.tabAdapter;
                if (filterActionListener != null) {
                    filterActionListener.onFinish();
                }

            }
            case 6 -> {
                MaskDialogFragment maskDialogFragment = (MaskDialogFragment) target;
                // Here maskEnabled acts as the commit flag: when it is false, the fragment's mask
                // data and keyframes are put back on the clip.
                boolean pendingApply = maskDialogFragment.maskEnabled;
                MaskDialogListener listener = maskDialogFragment.listener;
                if (!pendingApply) {
                    ClipInfo clipInfo = maskDialogFragment.mediaInfo;
                    if (clipInfo != null) {
                        clipInfo.setMaskData(maskDialogFragment.maskData);
                        clipInfo.setKeyframeList(maskDialogFragment.keyframes);
                    }
                    if (listener != null) {
                        // onShown is invoked first, then m_2.j0 gets one of two tags, picked by
                        // the listener's showFlag.
                        listener.onShown.invoke();
                        if (listener.showFlag) {
                            m_2.j0("ve_9_18_pip_mask_cancel");
                        } else {
                            m_2.j0("ve_3_29_video_mask_cancel");
                        }
                    }
                }
                if (listener != null) {
                    listener.onDismiss();
                }

            }
            case 7 -> ((OpacityBottomDialog) target).controller.onDismiss();
            case 8 -> ((SpeedBottomDialogFragment) target).controller.onDismiss();
            case 9 -> {
                TemplateAudioTrimFragment templateAudioTrimFragment = (TemplateAudioTrimFragment) target;
                // A restore needs an unconfirmed trim, a clip, an open project, initialTrimInMs
                // below initialTrimOutMs, and inPointMs below outPointMs. For example, initial
                // 2000..8000 with points 0..6000 restores trim 2000..8000 and points 0..6000,
                // while an initial 5000..5000 skips all of it.
                if (!templateAudioTrimFragment.confirmed) {
                    ClipInfo clipInfo = templateAudioTrimFragment.mediaInfo;
                    if (clipInfo != null) {
                        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                        if (mediaEditProject != null) {
                            long trimInMs = templateAudioTrimFragment.initialTrimInMs;
                            if (trimInMs < templateAudioTrimFragment.initialTrimOutMs) {
                                if (templateAudioTrimFragment.inPointMs < templateAudioTrimFragment.outPointMs) {
                                    clipInfo.setTrimInMs(trimInMs);
                                    clipInfo.setTrimOutMs(templateAudioTrimFragment.initialTrimOutMs);

                                    clipInfo.setInPointMs(templateAudioTrimFragment.inPointMs);
                                    clipInfo.setOutPointMs(templateAudioTrimFragment.outPointMs);

                                    // Audio tracks are rebuilt only after all four values are set,
                                    // so the rebuild sees the full restored range.
                                    mediaEditProject.updateAudioTracks(true);
                                }
                            }
                        }
                    }
                }
                TrimPanelListener trimPanelListener = templateAudioTrimFragment.callback;
                if (trimPanelListener != null) {
                    // The audio trim callback is told of the dismiss whether or not a restore
                    // happened.
                    trimPanelListener.onDismiss();
                }


            }

            default -> {
                TemplateVideoTrimFragment templateVideoTrimFragment = (TemplateVideoTrimFragment) target;
                // The video trim follows the same restore rules as the audio kind, but updates the
                // video side instead of the audio tracks.
                if (!templateVideoTrimFragment.confirmed) {
                    ClipInfo clipInfo = templateVideoTrimFragment.mediaInfo;
                    if (clipInfo != null) {
                        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                        if (mediaEditProject != null) {
                            long trimInMs = templateVideoTrimFragment.initialTrimInMs;
                            if (trimInMs < templateVideoTrimFragment.initialTrimOutMs) {
                                if (templateVideoTrimFragment.inPointMs < templateVideoTrimFragment.outPointMs) {
                                    clipInfo.setTrimInMs(trimInMs);
                                    clipInfo.setTrimOutMs(templateVideoTrimFragment.initialTrimOutMs);

                                    clipInfo.setInPointMs(templateVideoTrimFragment.inPointMs);
                                    clipInfo.setOutPointMs(templateVideoTrimFragment.outPointMs);

                                    // Pip clips refresh the whole pip track. Main-track clips
                                    // update by their position in mediaInfos, which indexOf finds
                                    // by equals and returns as -1 when absent.
                                    if (clipInfo.isPipMediaInfo()) {
                                        MediaEditProject.notifyPipTrackChanged(mediaEditProject);
                                    } else {
                                        mediaEditProject.updateClipTrim(mediaEditProject.mediaInfos.indexOf(clipInfo));
                                    }
                                }
                            }
                        }
                    }
                }
                TrimPanelListener trimPanelListener = templateVideoTrimFragment.callback;
                if (trimPanelListener != null) {
                    // The trim callback is told of the dismiss even when no restore happened.
                    trimPanelListener.onDismiss();
                }

            }
        }
    }

    @Override
    public void onFail(String str) {
        // Kind 0 only null-checks msg and casts target to CaptionFragment, with no further effect.
        // Other kinds show msg as a long toast on the container view's context, then pass it on to
        // pageChangeListener if one is set.
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(str, "msg");
                CaptionFragment captionFragment = (CaptionFragment) target;
            }
            default -> {
                Intrinsics.checkNotNullParameter(str, "msg");
                TextCompoundContainerView textCompoundContainerView = (TextCompoundContainerView) target;
                Toast makeText = Toast.makeText(textCompoundContainerView.getContext(), str, Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
                makeText.show();
                VfxSelectionListener conpoundVfxSelectionListener = textCompoundContainerView.pageChangeListener;
                if (conpoundVfxSelectionListener != null) {
                    conpoundVfxSelectionListener.onFail(str);
                }

            }
        }

    }

    @Override
    public void onSkuDetailsLoaded(List list) {
        // Every kind null-checks the list and leaves the UI untouched when it is empty; kinds 1, 7
        // and 8 also skip fragments that are not visible. Kinds 0, 3, 9 and the default first log
        // the list under their own tag.
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                // The list is logged at verbose level only when CommonUtils.isLevelEnabled(2) is
                // true, and mirrored to LogHelper only when debugEnabled is also set.
                if (CommonUtils.isLevelEnabled(2)) {
                    String msg = "renderUI query skuDetail success: " + list;
                    Log.v("IapAIActivity", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("IapAIActivity", msg);
                    }
                }
                if (!list.isEmpty()) {
                    IapAIActivity activity = (IapAIActivity) target;
                    int defaultValue = IapAIActivity.DEFAULT_VALUE;
                    activity.refreshSkuPrices();
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    MusicSpecialOffersFragment fragment = (MusicSpecialOffersFragment) target;
                    if (fragment.isVisible()) {
                        int defaultPlanIndex = MusicSpecialOffersFragment.DEFAULT_PLAN_INDEX;
                        fragment.updatePriceTexts();
                    }
                }
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    // Kinds 2, 4, 5 and 6 refresh their activity's price texts without logging.
                    IapExportActivity activity = (IapExportActivity) target;
                    int result = IapExportActivity.INITIAL_RESULT_CODE;
                    activity.refreshPriceTexts();
                }
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (CommonUtils.isLevelEnabled(2)) {
                    String msg = "renderUI query skuDetail success: " + list;
                    Log.v("IapActivity::guide1", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("IapActivity::guide1", msg);
                    }
                }
                if (!list.isEmpty()) {
                    IapItemV1Activity activity = (IapItemV1Activity) target;
                    int defaultMode = IapItemV1Activity.defaultMode;
                    activity.updatePurchaseUi();
                }
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    IapRedeemActivity activity = (IapRedeemActivity) target;
                    int result = IapRedeemActivity.INITIAL_RESULT_CODE;
                    activity.refreshPriceText();
                }
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    IapRemoveAdActivity activity = (IapRemoveAdActivity) target;
                    int defaultFlag = IapRemoveAdActivity.DEFAULT_FLAG;
                    activity.bindPriceTexts();
                }
            }
            case 6 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    IapUpgradePromotionActivity activity = (IapUpgradePromotionActivity) target;
                    int defaultFlag = IapUpgradePromotionActivity.DEFAULT_FLAG;
                    activity.bindPriceTexts();
                }
            }
            case 7 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    BaseIapFragment fragment = (BaseIapFragment) target;
                    if (fragment.isVisible()) {
                        // Kind 7 reacts by calling onPrepareSkuQuery on the visible fragment
                        // rather than binding prices itself.
                        fragment.onPrepareSkuQuery();
                    }
                }
            }
            case 8 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (!list.isEmpty()) {
                    IapSpecialOffersFragment fragment = (IapSpecialOffersFragment) target;
                    if (fragment.isVisible()) {
                        int defaultIndex = IapSpecialOffersFragment.defaultIndex;
                        fragment.bindPrices();
                    }
                }
                
            }
            case 9 -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (CommonUtils.isLevelEnabled(2)) {
                    String msg2 = "renderUI query skuDetail success: " + list;
                    Log.v("ProFeatureTrialDialog", msg2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("ProFeatureTrialDialog", msg2);
                    }
                }
                if (!list.isEmpty()) {
                    ProFeatureTrialDialog dialog = (ProFeatureTrialDialog) target;
                    int defaultFlag = ProFeatureTrialDialog.DEFAULT_FLAG;
                    dialog.renderPriceUi();
                }
            }
            // Any kind from 10 up lands here and casts target to RewardWaitingDialog.
            default -> {
                Intrinsics.checkNotNullParameter(list, "list");
                if (CommonUtils.isLevelEnabled(2)) {
                    String msg2 = "renderUI query skuDetail success: " + list;
                    Log.v("RewardWaitingDialog", msg2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("RewardWaitingDialog", msg2);
                    }
                }
                if (!list.isEmpty()) {
                    RewardWaitingDialog dialog = (RewardWaitingDialog) target;
                    int defaultCode = RewardWaitingDialog.DEFAULT_CODE;
                    dialog.setupPriceText();
                }
            }
        }

    }

    /**
     * Not reached for the panels: ClickDispatcher kind 3 applies their "apply to all" from this
     * adapter's kind and owner before any listener call.
     */
    @Override
    public void onExpandViewClick(String tag) {
    }
}
