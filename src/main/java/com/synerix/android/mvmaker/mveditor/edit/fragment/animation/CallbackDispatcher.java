/*
 * One class serves reward, caption and lifecycle callbacks; the constructor's type picks a branch
 * in each method, and target is cast to the class that branch expects. A type's meaning depends on
 * the interface: type 0 means an AnimationFragment in onRewarded but a CoverBottomDialogController
 * in onBindLifecycle and onCaptionChanged. A dispatcher must therefore be built with a target that
 * matches every callback it will receive, or the cast throws ClassCastException. Reward results
 * update views or preferences, type 0 caption events edit the pending cover project, and other
 * types forward caption events to a CaptionFragment's listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.RepeatOnResumedCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity;
import com.synerix.android.mvmaker.mveditor.reward.RewardCallback;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditExitDialog;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment;
import com.synerix.android.mvmaker.mveditor.util.ReadyMarker;
import com.google.common.base.AnalyticsHelper;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.vidma.editor.R;

import coroutines.ErrorReporter;
import core.Lazy;
import app.databinding.FragmentTemplateEditBinding;
import app.databinding.TimeLineBinding;
import app.util.CommonUtils;
import utils.TimelineUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class CallbackDispatcher implements RewardCallback, CaptionListener, ReadyMarker {
    /**
     * Selects the branch in every callback; values not listed in a switch fall to its default
     * branch.
     */
    public final int type;
    /**
     * Cast on use in each branch and never checked with instanceof.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBindLifecycle(Lifecycle lifecycle, boolean active) {
        // Only type 0 acts, and only when active is true: it launches RepeatOnResumedCoroutine in
        // the lifecycle's coroutine scope for the cover controller.
        switch (type) {
            case 0:
                if (active) {
                    ErrorReporter.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), null,
                            new RepeatOnResumedCoroutine(lifecycle, (CoverBottomDialogController)
                                    this.target, null), 3);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCaptionChanged(boolean cancel, BaseCaptionInfo baseCaptionInfo, boolean ignoredFlag, NvsFx nvsFx) {
        switch (type) {
            case 0:
                // Without a pending project the event is dropped, including the editor refresh
                // below.
                MediaEditProject pendingProject = StreamingProjectManager.pendingProject;
                if (pendingProject != null) {
                    if (CommonUtils.isLevelEnabled(4)) {
                        String string = "method->onTextFinished cancel: " + cancel;
                        Log.i("CoverViewController", string);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("CoverViewController", string);
                        }
                    }
                    // Cancel undoes the caption: the selection is cleared and the fx is removed by
                    // its concrete class, while any other fx class stays in the timeline.
                    if (cancel) {
                        ((CoverBottomDialogController) this.target).editorView.setSelected(null);
                        if (nvsFx instanceof NvsTimelineCaption) {
                            pendingProject.removeCaption2((NvsTimelineCaption) nvsFx);
                        } else if (nvsFx instanceof NvsTimelineCompoundCaption) {
                            pendingProject.removeCompoundCaption2((NvsTimelineCompoundCaption) nvsFx);
                        }
                        // The info leaves captionList only when checkEnabled returns non-null; a
                        // null result keeps it in the list.
                        if (baseCaptionInfo != null) {
                            Boolean enabled = pendingProject.checkEnabled();
                            if (enabled != null) {
                                pendingProject.captionList.remove(baseCaptionInfo);
                            }
                        }
                    } else {
                        AnalyticsHelper.logEvent("ve_3_13_cover_text_confirm");
                    }
                    // Both the cancel and confirm paths end here: the timeline is seeked and the
                    // editor view is refreshed with its index reset to -1.
                    TimelineUtils.seekTimeline(-1L, pendingProject.getTimeline(), 0);
                    ((CoverBottomDialogController) this.target).editorView.refresh();
                    ((CoverBottomDialogController) this.target).editorView.setCurrentIndex(-1);
                }
                return;
            default:
                return;
        }
    }

    /**
     * This and the next four callbacks do nothing for any type.
     */
    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onFxChanged(NvsFx nvsFx) {
    }

    @Override
    public final void onLocked() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onRewarded() {
        switch (this.type) {
            case 0:
                // For the animation fragment a reward only sets isSaved; no view changes here.
                AnimationFragment animationFragment = (AnimationFragment) this.target;
                animationFragment.isSaved = true;
                return;
            case 1: {
                // Reward and purchase share this body: the start text's compound drawables are
                // cleared, the range container gets the export background and the label shows the
                // export string.
                GifExportBottomFragment gifExportBottomFragment = (GifExportBottomFragment) this.target;
                TimeLineBinding timeLineBinding = gifExportBottomFragment.binding;
                timeLineBinding.startText.setCompoundDrawables(null, null, null, null);
                TimeLineBinding timeLineBinding2 = gifExportBottomFragment.binding;
                timeLineBinding2.rangeContainer.setBackgroundResource(R.drawable.button_bg_export);
                TimeLineBinding timeLineBinding3 = gifExportBottomFragment.binding;
                timeLineBinding3.startText.setText(gifExportBottomFragment.getString(R.string.vidma_export));
                return;
            }
            case 2: {
                if (CommonUtils.isLevelEnabled(4)) {
                    String string = "onRewarded";
                    Log.i("IapAIActivity", string);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("IapAIActivity", string);
                    }
                }
                Lazy prefsLazy = AppPrefs.instanceLazy;
                // Worked example: if the stored ai_reward_date falls on today in the system zone,
                // a stored count of 2 becomes 3; otherwise the count is set to 1 and the date to
                // now. The default 0 maps to a past day, so the first reward ever stores 1.
                long longValue = AppPrefs.getLong("ai_reward_date", 0L);
                Instant ofEpochMilli = Instant.ofEpochMilli(longValue);
                ZoneId zoneId = ZoneId.systemDefault();
                LocalDate localDate = ofEpochMilli.atZone(zoneId).toLocalDate();
                LocalDate localDate2 = LocalDate.now();
                // Count rewards per day; a new day restarts the count.
                if (localDate.isEqual(localDate2)) {
                    AppPrefs.putInt("ai_rewarded_times",
                            AppPrefs.getInt("ai_rewarded_times", 0) + 1);
                } else {
                    AppPrefs.putInt("ai_rewarded_times", 1);
                    // The date is written only on the first reward of a day, so later rewards that
                    // day compare against that first timestamp.
                    AppPrefs.putLong("ai_reward_date", System.currentTimeMillis());
                }
                IapAIActivity iapAIActivity = (IapAIActivity) this.target;
                // -1 is Activity.RESULT_OK, so the caller sees success once the activity finishes.
                iapAIActivity.setResult(-1);
                iapAIActivity.finish();
                return;
            }
            case 3: {
                TemplateEditFragment templateEditFragment = (TemplateEditFragment) this.target;
                FragmentTemplateEditBinding fragmentTemplateEditBinding = templateEditFragment.binding;
                // Type 3 restores the customize label's icon and text, setting the drawable with
                // intrinsic bounds rather than clearing drawables like the other branches.
                fragmentTemplateEditBinding.customizeText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.edit_template_customize, 0, 0, 0);
                FragmentTemplateEditBinding fragmentTemplateEditBinding2 =
                        templateEditFragment.binding;
                fragmentTemplateEditBinding2.customizeText.setText(
                        templateEditFragment.getString(R.string.vidma_go_to_customize));
                return;
            }
            default:
                // Any type above 3, or a negative one, treats the target as TemplateEditExitDialog
                // and clears the title's compound drawables.
                TemplateEditExitDialog templateEditExitDialog = (TemplateEditExitDialog) this.target;
                templateEditExitDialog.binding.tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /** The reward manager reports a granted reward as unlocked: the same as onRewarded. */
    @Override
    public final void onUnlocked() {
        // For type 2 this also raises the daily reward count.
        onRewarded();
    }

    @Override
    public final void onPurchased() {
        // Purchases mirror rewards except that type 0 leaves isSaved unchanged, type 2 finishes
        // without touching the daily count, and type 3 does nothing.
        switch (this.type) {
            case 0:
                return;
            case 1: {
                GifExportBottomFragment gifExportBottomFragment = (GifExportBottomFragment) this.target;
                TimeLineBinding timeLineBinding = gifExportBottomFragment.binding;
                timeLineBinding.startText.setCompoundDrawables(null, null, null, null);
                TimeLineBinding timeLineBinding2 = gifExportBottomFragment.binding;
                timeLineBinding2.rangeContainer.setBackgroundResource(R.drawable.button_bg_export);
                TimeLineBinding timeLineBinding3 = gifExportBottomFragment.binding;
                timeLineBinding3.startText.setText(gifExportBottomFragment.getString(R.string.vidma_export));
                return;
            }
            case 2:
                if (CommonUtils.isLevelEnabled(4)) {
                    String string = "onPurchased";
                    Log.i("IapAIActivity", string);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("IapAIActivity", string);
                    }
                }
                ((IapAIActivity) this.target).setResult(-1);
                ((IapAIActivity) this.target).finish();
                return;
            case 3:
                break;
            default:
                TemplateEditExitDialog templateEditExitDialog = (TemplateEditExitDialog) this.target;
                templateEditExitDialog.binding.tvTitle.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    public final void onCaptionUpdated(BaseCaptionInfo info, NvsFx fx) {
        // Type 0 ignores caption updates; any other type forwards them to the CaptionFragment's
        // own listener when one is set.
        switch (type) {
            case 0:
                break;
            default:
                CaptionFragment captionFragment = (CaptionFragment) this.target;
                CaptionListener callback = captionFragment.callback;
                if (callback != null) callback.onCaptionUpdated(info, fx);
                break;

        }
    }

    @Override
    public final void onAnimationApplied(AnimationAssetItem asset, CaptionInfo info, NvsTimelineCaption caption) {
        // Same forwarding rule as onCaptionUpdated.
        switch (type) {
            case 0:
                break;
            default:
                CaptionFragment captionFragment = (CaptionFragment) this.target;
                CaptionListener callback = captionFragment.callback;
                if (callback != null) callback.onAnimationApplied(asset, info, caption);
                break;

        }
    }
}
