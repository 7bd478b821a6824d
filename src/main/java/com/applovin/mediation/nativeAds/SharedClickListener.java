/*
 * Routes clicks from many editor screens, dialogs and views through one View.OnClickListener: each
 * instance is built with an owner object and an integer kind, and onClick switches on kind, casts
 * owner to the type that case expects and runs that owner's handling. Most cases close a screen or
 * dialog, clear or reset a value, or go back through the host activity; case 14 applies a chosen
 * video effect, which can involve a reward check, draft persistence, undo snapshots, analytics
 * events and a track rebuild. Both fields are final, so all shared state lives in the owners,
 * whose fields the handlers read and write. Callers must pair each kind with an owner of the
 * matching type, since a mismatch is only detected as a ClassCastException when the click arrives.
 */
package com.applovin.mediation.nativeAds;

import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import editor.vfx.adjust.AdjustNormalFragment;
import editor.vfx.adjust.TransitionAdjustFragment;

import core.BeatPosition;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.WebActivity;
import com.synerix.android.mvmaker.mveditor.edit.animation.EditGuideController;
import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController;
import com.synerix.android.mvmaker.mveditor.edit.controller.ReverseCallbackWrapper;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.ai.MattingImageDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.ai.MattingVideoDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverCropActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverImageFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.freeze.FreezeDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformTrackLayout;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.FxEventBundleFiller;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.NewVfxIdTypeBundle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.NewVfxTypeIdBundle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxBottomPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxClipSnapshot;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackClipContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxDetailListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxWrapper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.RulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceDialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTermActivity;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchAutoMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.FavoriteMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicListFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.SearchMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextGuideFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextProcessFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.LanguageTipsFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.SttAnalyticsConfigurer;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.synerix.android.mvmaker.mveditor.reward.RewardManager;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.util.CommonUtils;

import app.databinding.DualPickerBinding;
import app.databinding.EditDialogBinding;
import app.databinding.SwitchSettingsBinding;
import app.databinding.TextActionBinding;

import app.reflect.ViewExtensions;

import helper.ClipEffectHelper;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import kotlinx.coroutines.Job;

import app.editor.persist.CaptionPersistTask;
import app.editor.persist.ClipStore;

import app.recording.RecordCountdownTimer;
import app.recording.RecordListener;
import app.recording.RecordingState;

import history.UndoRecord;

import app.template.FxDetail;

import x5.ClipViewSelectedListener;

// Shared click listener; kind selects which owner's click handling runs.
public final class SharedClickListener implements View.OnClickListener {

    /**
     * The object whose handling runs; its runtime type must match the cast used by the case for
     * kind, or the click throws ClassCastException.
     */
    public final Object owner;
    /**
     * Selects the case in onClick; values with no case of their own, such as 8, 9, 10, 17, 18,
     * anything from 27 up and negatives, all reach the default branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them, so a kind paired with the wrong owner type only
     * fails later, inside onClick.
     */
    public SharedClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Passed to the reward parameters in case 14; it is replaced only when the fragment's
        // arguments hold a non-null "from" string.
        String from = "";
        boolean willStart = true;
        // Stays false unless the clicked clip view carries a Boolean offset tag set to true (case
        // 12).
        boolean offset = false;
        Boolean offsetTag = null;
        // Each kind the program creates has its own case; any other value falls to the default
        // case, which treats owner as a LanguageTipsFragment.
        switch (kind) {
            case 0:
                MaxNativeAdView.b((MaxNativeAd) owner, v);
                break;
            case 1:
                ((WebActivity) owner).finish();
                break;
            case 2:
                EditGuideController this$0 = (EditGuideController) owner;
                this$0.dismissClipGuide();
                break;
            case 3:
                LiveWindowViewController liveWindowViewController = (LiveWindowViewController) owner;
                // Both null checks make a repeat click a no-op; the overlay field is cleared only
                // after the view was actually removed from a parent.
                View view2 = liveWindowViewController.overlayView;
                if (view2 != null) {
                    ViewParent parent = view2.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(liveWindowViewController.overlayView);
                        liveWindowViewController.overlayView = null;
                    }
                }
                break;
            case 4:
                m_2.j0("ve_3_28_video_removebg_exit");
                ((MattingImageDialog) owner).dismissAllowingStateLoss();
                break;
            case 5:
                // This handler always fails with a NullPointerException.
                throw null;
            case 6:
                BackwardFragment this$02 = (BackwardFragment) owner;
                // The dialog is dismissed before the callback hears onCancel; callback is cast to
                // ReverseCallbackWrapper, so a callback of another type throws only after the
                // dismissal has already happened.
                this$02.dismissAllowingStateLoss();
                ((ReverseCallbackWrapper) this$02.callback).onCancel();
                break;
            case 7:
                int i8 = CoverCropActivity.DEFAULT_POSITION;
                ((CoverCropActivity) owner).finish();
                break;
            case 11:
                ((EditDialogBinding) owner).etInput.setText("");
                break;
            case 12:
                VideoFxTrackClipContainer this$03 = (VideoFxTrackClipContainer) owner;
                // Clearing first leaves v as the only selected clip view; INVISIBLE hides it while
                // keeping its layout space, and the container then records it as the current
                // selection.
                this$03.clearSelection();
                v.setSelected(true);
                v.setVisibility(View.INVISIBLE);
                this$03.setCurSelectedView(v);
                // Each tag counts only when it holds a Boolean; a missing tag or one of another
                // type reads as false. Example: tag_scroll_clip holds Boolean.TRUE and
                // tag_offset_clip is unset, so the listener gets scroll=true, offset=false.
                Object tag1 = v.getTag(R.ViewIds.tag_scroll_clip);
                Boolean scrollTag = null;
                if (tag1 instanceof Boolean) {
                    scrollTag = (Boolean) tag1;
                }
                boolean scroll = scrollTag != null ? scrollTag : false;
                Object tag2 = v.getTag(R.ViewIds.tag_offset_clip);
                if (tag2 instanceof Boolean) {
                    offsetTag = (Boolean) tag2;
                }
                if (offsetTag != null) {
                    offset = offsetTag;
                }
                // The listener is optional; without one the view is still selected and hidden, but
                // no one is told of the selection.
                ClipViewSelectedListener listener = this$03.getClipViewSelectedListener();
                if (listener != null) {
                    listener.onClipViewSelected(this$03.getTrackType(), v, scroll, offset);
                    break;
                }
                break;
            case 13:
                VfxDetailListAdapter vfxDetailListAdapter = (VfxDetailListAdapter) owner;
                // Asks the adapter's board callback to show its result tab; with no callback set,
                // the click does nothing.
                BoardCallback boardCallback = vfxDetailListAdapter.callback;
                if (boardCallback != null) {
                    boardCallback.showResultTab();
                    break;
                }
                break;
            case 14:
                int i12 = VideoFxBoardFragment2.ZERO;
                // A locked selected item goes through the reward flow first; an unlocked or
                // missing selection skips straight to applying.
                VideoFxWrapper videoFxWrapper = ((VideoFxBoardFragment2) owner).getViewModel().selectedItem;
                if ((videoFxWrapper != null && videoFxWrapper.isLocked())) {
                    VideoFxWrapper videoFxWrapper2 = ((VideoFxBoardFragment2) owner).getViewModel().selectedItem;
                    // These returns leave onClick entirely, so nothing is applied and the board
                    // stays open when the selection or its fxDetail vanished.
                    if (videoFxWrapper2 == null) return;
                    FxDetail remoteFx = videoFxWrapper2.fxDetail;
                    if (remoteFx == null) return;
                    boolean willShow = false;
                    Bundle arguments = ((VideoFxBoardFragment2) owner).getArguments();
                    if (arguments != null) {
                        String from3 = arguments.getString("from");
                        if (from3 != null) from = from3;
                    }
                    FragmentActivity requireActivity = ((VideoFxBoardFragment2) owner).requireActivity();
                    RewardParam build = RewardParamCreator.createParam(remoteFx, from);

                    // The apply step is skipped only when tryShowRewardDefaults returns true and
                    // reward ads are enabled. Example: it returns true but isRewardAdEnabled() is
                    // false, so control falls through and the locked effect is applied and the
                    // board dismissed.
                    willShow = RewardManager.tryShowRewardDefaults(new RewardManager(requireActivity, build, null), null, false, false, 7);
                    if (willShow && AppSettings.INSTANCE.isRewardAdEnabled()) {
                        break;
                    }
                }
                ((VideoFxBoardFragment2) owner).isApplied = true;
                VideoFxClipSnapshot trackHolder = ((VideoFxBoardFragment2) owner).trackHolder;
                if (trackHolder != null) {
                    VideoFxBottomPanelFragment fragment = trackHolder.fragment;
                    VideoFxInfo currentVfxInfo = fragment.editingVfxInfo;
                    String eventName = null;
                    // With no effect being edited, only the pending replace target is cleared; the
                    // board is still dismissed below.
                    if (currentVfxInfo == null) {
                        fragment.replaceTargetVfxInfo = null;
                    } else {
                        // The event bundle records the effect's key and type, "pip" when the
                        // holder has mediaInfo and "video" otherwise, plus the VIP state; VIP
                        // users also trigger a second event with the same bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", currentVfxInfo.getKey());
                        bundle.putString("type", currentVfxInfo.getVfxType());
                        MediaInfo mediaInfo = trackHolder.mediaInfo;
                        bundle.putString("from", mediaInfo != null ? "pip" : "video");
                        AppSettings appSettings = AppSettings.INSTANCE;
                        bundle.putString("is_vip", AppSettings.isVip() ? "yes" : "no");
                        m_2.k0("ve_3_20_video_fx_res_add", bundle);
                        if (AppSettings.isVip()) {
                            m_2.k0("ve_3_20_vip_video_fx_res_add", bundle);
                        }
                        // A non-null replace target means this click replaced an effect; otherwise
                        // the effect is treated as newly added.
                        VideoFxInfo newTarget = fragment.replaceTargetVfxInfo;
                        if (newTarget != null) {
                            // Picture-in-picture effects are recorded against their single clip
                            // through ClipStore and an undo entry keyed to that clip; main-track
                            // effects instead persist the draft and push a project-wide undo
                            // record.
                            if (mediaInfo != null) {
                                ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
                                m_2.H0(UndoType.PIPFxReplaced, mediaInfo);
                                eventName = "ve_9_19_pip_fx_edit_replace_succ";
                            } else {
                                MediaEditProject project = StreamingProjectManager.currentProject;
                                // Draft persistence runs only for a current project that is not in
                                // single-track mode; only non-file drafts pass a
                                // CaptionPersistTask describing the old and new effect, while file
                                // drafts update with a null task.
                                if (project != null && !project.isSingleTrackMode()) {
                                    DraftRepositoryFacade draftRepository = DraftRepositoryFacade.INSTANCE;
                                    if (draftRepository.isNotFileDraft()) {
                                        draftRepository.updateProjectIfEditable(project, new CaptionPersistTask(project, currentVfxInfo, newTarget, 2));
                                    } else {
                                        draftRepository.updateProjectIfEditable(project, null);
                                    }
                                }
                                List snapshots = SnapshotManager.snapshots;
                                UndoType undoType = UndoType.VideoFxReplaced;
                                SnapshotManager.push(new UndoRecord(undoType, null, 6));
                                eventName = "ve_3_20_video_fx_edit_replace_succ";
                            }
                            m_2.l0(eventName, new NewVfxIdTypeBundle(currentVfxInfo));
                        }
                        else {
                            if (mediaInfo != null) {
                                ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
                                m_2.H0(UndoType.PIPFxAdd, mediaInfo);
                                eventName = "ve_9_19_pip_fx_edit_add_succ";
                            }
                            else {
                                // Only effects that are new or changed since the snapshot are recorded.
                                ArrayList<VideoFxInfo> changedFx = new ArrayList<>();
                                // Compares each effect's contentHash with the hash saved under its
                                // uuid in the holder's effectMap. Example: an unknown uuid is
                                // added; a saved 42 against a current 42 is skipped; a saved 42
                                // against 57 is added.
                                for (VideoFxInfo fxInfo : (ArrayList<VideoFxInfo>) fragment.getEditProject().getVideoFxInfoList()) {
                                    String uuid = fxInfo.getUuid();
                                    Integer savedHash = (Integer) trackHolder.effectMap.get(uuid);
                                    int contentHash = fxInfo.contentHash();
                                    if (savedHash == null || savedHash.intValue() != contentHash) {
                                        changedFx.add(fxInfo);
                                    }
                                }
                                ClipStore.onVideoFxChanged(changedFx);
                                List snapshots = SnapshotManager.snapshots;
                                UndoType undoType = UndoType.VideoFxAdd;
                                SnapshotManager.push(new UndoRecord(undoType, null, 6));
                                eventName = "ve_3_20_video_fx_edit_add_succ";
                            }
                            m_2.l0(eventName, new NewVfxTypeIdBundle(currentVfxInfo));
                            m_2.l0("ve_2_1_clips_add", FxEventBundleFiller.fxVip);
                            m_2.l0("ve_2_6_fxtrack_add_to3", FxEventBundleFiller.fxAddNew);
                        }
                        // Runs after both the replace and the add branch: clip views are rebuilt
                        // at the timeline's current pixels-per-millisecond scale and the
                        // placeholder duration is switched off.
                        fragment.getTrackClipContainer().rebuildClipViews(fragment.getTimeLineView().getTimelinePixelsPerMs());
                        VideoFxTrackView trackView = fragment.getTrackView();
                        int noneValue = VideoFxTrackView.NONE;
                        trackView.setDuration4Placeholder(false);
                        // post queues the deferred action on the container's UI thread queue, so
                        // it runs after this handler returns, with currentVfxInfo already
                        // captured.
                        fragment.getTrackClipContainer().post(new com.applovin.impl.sdk.DeferredAction(13, fragment, currentVfxInfo));

                        // Both editing fields are cleared so the next board session starts without
                        // a pending edit or replace target.
                        fragment.editingVfxInfo = null;
                        fragment.replaceTargetVfxInfo = null;
                    }
                }
                ((VideoFxBoardFragment2) owner).dismiss();
                break;
            case 15:
                AdjustNormalFragment this$04 = (AdjustNormalFragment) owner;
                int i13 = AdjustNormalFragment.UNSET_TYPE;
                // Resets the ruler to defaultValue within the fragment's min, max and step, then
                // shows and applies that value; an unset binding raises Kotlin's
                // UninitializedPropertyAccessException naming "binding".
                TextActionBinding textActionBinding = (this$04).binding;
                if (textActionBinding != null) {
                    RulerView rulerView = textActionBinding.content.rulerView;
                    float defaultValue = this$04.defaultValue;
                    rulerView.updateData(defaultValue, this$04.minValue, this$04.maxValue, this$04.per, defaultValue);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AdjustNormalFragment) owner).showValue(((AdjustNormalFragment) owner).defaultValue);
                ((AdjustNormalFragment) owner).updateValue(((AdjustNormalFragment) owner).defaultValue);
                break;
            case 16:
                int i14 = TransitionAdjustFragment.UNSET_TYPE;
                // Resets both pickers to the same defaultValue, reading and checking the binding
                // again before the right picker; a null binding at either check throws
                // UninitializedPropertyAccessException.
                DualPickerBinding inflate = ((TransitionAdjustFragment) owner).binding;
                if (inflate != null) {
                    RulerView rulerView2 = inflate.leftPicker.rulerView;
                    float defaultValue2 = ((TransitionAdjustFragment) owner).defaultValue;
                    rulerView2.updateData(defaultValue2, ((TransitionAdjustFragment) owner).minValue, ((TransitionAdjustFragment) owner).maxValue, ((TransitionAdjustFragment) owner).per, defaultValue2);
                    DualPickerBinding inflate2 = ((TransitionAdjustFragment) owner).binding;
                    if (inflate2 != null) {
                        RulerView rulerView3 = inflate2.rightPicker.rulerView;
                        float defaultValue3 = ((TransitionAdjustFragment) owner).defaultValue;
                        rulerView3.updateData(defaultValue3, ((TransitionAdjustFragment) owner).minValue, ((TransitionAdjustFragment) owner).maxValue, ((TransitionAdjustFragment) owner).per, defaultValue3);
                        Float f = ((TransitionAdjustFragment) owner).defaultValue;
                        Float f2 = ((TransitionAdjustFragment) owner).defaultValue;
                        // Both halves of the pair hold defaultValue, so the first and second
                        // displays and the pair update all receive one value.
                        BeatPosition beatPosition = new BeatPosition(f, f2);
                        ((TransitionAdjustFragment) owner).showFirstValue(((Number) beatPosition.getFirst()).floatValue());
                        ((TransitionAdjustFragment) owner).showSecondValue(((Number) beatPosition.getSecond()).floatValue());
                        ((TransitionAdjustFragment) owner).updatePairValue(beatPosition);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 19:
                int i19 = AudioTermActivity.DEFAULT_INDEX;
                ((AudioTermActivity) owner).finish();
                break;
            case 20:
                // The keyboard is hidden only while the fragment has an activity; the dialog is
                // dismissed either way.
                FragmentActivity activity2 = ((SearchAutoMusicFragment) owner).getActivity();
                if (activity2 != null) {
                    KeyboardUtils.hideKeyboard(activity2, v);
                }
                ((SearchAutoMusicFragment) owner).dismissAllowingStateLoss();
                break;
            case 21:
                int i21 = FavoriteMusicFragment.INITIAL_POSITION;
                // Goes back through the activity's back dispatcher so registered back callbacks
                // get to run; a detached fragment makes the click do nothing.
                FragmentActivity hostActivity = ((FavoriteMusicFragment) owner).getActivity();
                if (hostActivity != null) {
                    androidx.activity.OnBackPressedDispatcher callback = hostActivity.getOnBackPressedDispatcher();
                    if (callback != null) callback.onBackPressed();
                }
                break;
            case 22:
                int i22 = MusicListFragment.DEFAULT_TAB;
                FragmentActivity hostActivity2 = ((MusicListFragment) owner).getActivity();
                if (hostActivity2 != null) {
                    androidx.activity.OnBackPressedDispatcher callback2 = hostActivity2.getOnBackPressedDispatcher();
                    if (callback2 != null) callback2.onBackPressed();
                }
                break;
            case 23:
                int i23 = SearchMusicFragment.DEFAULT_POSITION;
                // Hides the keyboard first, then goes back through the dispatcher; each step is
                // skipped when the fragment has no activity.
                FragmentActivity activity3 = ((SearchMusicFragment) owner).getActivity();
                if (activity3 != null) {
                    KeyboardUtils.hideKeyboard(activity3, v);
                }
                FragmentActivity hostActivity3 = ((SearchMusicFragment) owner).getActivity();
                if (hostActivity3 != null) {
                    androidx.activity.OnBackPressedDispatcher callback3 = hostActivity3.getOnBackPressedDispatcher();
                    if (callback3 != null) callback3.onBackPressed();
                }
                break;
            case 24:
                int i24 = BaseStickerFragment.DEFAULT_INDEX;
                ((BaseStickerFragment) owner).closeFragment();
                break;
            case 25:
                int i25 = TextAnimationContainerView.DEFAULT_POSITION;
                ((TextAnimationContainerView) owner).removeView(v);
                break;
            case 26:
                int i26 = AutoTextFragment.DEFAULT_INDEX;
                // Anchors a new tips popup at the arrow icon's screen position:
                // getLocationOnScreen fills the array as x then y. Example: an icon at (120, 640)
                // gives anchorPoint (120, 640); the popup is shown through the child fragment
                // manager.
                LanguageTipsFragment languageTipsFragment1 = new LanguageTipsFragment();
                int[] iArr = new int[2];
                SwitchSettingsBinding switchSettingsBinding = ((AutoTextFragment) owner).binding;
                if (switchSettingsBinding != null) {
                    switchSettingsBinding.arrowIcon.getLocationOnScreen(iArr);
                    int i27 = iArr[0];
                    int i28 = iArr[1];
                    languageTipsFragment1.anchorPoint = new Point(i27, i28);
                    languageTipsFragment1.show(((AutoTextFragment) owner).getChildFragmentManager(), "LanguageTipsFragment");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                // Reached by any kind without its own case; owner must then be a
                // LanguageTipsFragment, which is dismissed allowing state loss.
                int i31 = LanguageTipsFragment.DEFAULT_POS;
                ((LanguageTipsFragment) owner).dismissAllowingStateLoss();
                break;
        }
    }
}
