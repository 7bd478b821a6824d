/*
 * Handles clicks on transform panel buttons, with kind choosing the behaviour: kind 0 closes the
 * panel, kind 1 confirms and closes it unless a keyframe reward prompt stops it, and any other
 * kind toggles a keyframe at the playhead. The toggle path reads the shared current project and
 * edits the keyframe list of the clip or caption held by the container's transform wrapper,
 * together with its engine object. It then refreshes the timeline and track, and resynchronises
 * the container's controller, keyframe button state and view model.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.view.View;

import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.reward.RewardManager;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsVideoClip;

import app.databinding.TransformPanelBinding;
import app.keyframe.KeyframeOperator;
import timeline.TimelineUtils;
import app.editor.util.MediaEditUtils;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int kind;
    /**
     * Dialog fragment whose state and views every kind of click reads or changes.
     */
    public final TransformContainer container;

    /**
     * Only kinds 0 and 1 have their own branches; every other value takes the keyframe toggle
     * path.
     */
    public ActionClickListener(TransformContainer transformContainer, int i4) {
        this.kind = i4;
        this.container = transformContainer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.kind;
        boolean z10 = true;
        TransformContainer transformContainer = this.container;
        switch (i4) {
            case 0:
                int i5 = TransformContainer.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(transformContainer, "this$0");
                // Unlike kind 1, this path dismisses without setting isConfirmed.
                transformContainer.dismissAllowingStateLoss();
                return;
            case 1:
                int i8 = TransformContainer.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(transformContainer, "this$0");
                // The reward check runs only when keyframes exist; with none, the panel confirms
                // straight away.
                if (transformContainer.hasKeyframes()) {
                    androidx.fragment.app.FragmentActivity activity = transformContainer.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    RewardParam rewardParam = new RewardParam("keyframe", 0, null, 0, null, null, null, null, null, 510);
                    RewardManager manager = new RewardManager(activity, rewardParam, null);
                    // Returns early, leaving the panel open and unconfirmed, only when the reward
                    // prompt call returns true and the settings also say a reward is required; if
                    // either is false the confirm goes ahead.
                    if (RewardManager.tryShowRewardDefaults(manager, null, false, false, 7) && AppSettings.INSTANCE.isRewardRequired()) {
                        return;
                    }
                }
                // The flag is set before dismissing, so it is already true while the dismissal
                // runs.
                transformContainer.isConfirmed = true;
                transformContainer.dismissAllowingStateLoss();
                return;
            default:
                int i10 = TransformContainer.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(transformContainer, "this$0");
                TransformKeyframeHelper keyframeHelper = transformContainer.getKeyframeHelper().getValue();
                keyframeHelper.getClass();
                MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                if (mediaEditProject != null) {
                    // Turns the project play position in milliseconds into microseconds relative
                    // to the clip's in point; e.g. a play position of 5200 ms with inPointMs 5000
                    // gives (5200 - 5000) * 1000 = 200000 µs.
                    long playPositionMs = (mediaEditProject.getPlayPositionMs() - keyframeHelper.transformWrapper.inPointMs) * 1000;
                    TransformWrapper transformWrapper = keyframeHelper.transformWrapper;
                    Object obj = transformWrapper.clipInfo;
                    boolean z11 = obj instanceof MediaInfo;
                    int i11 = transformWrapper.trackType;
                    TransformTrackLayout transformTrackLayout = keyframeHelper.trackLayout;
                    if (z11) {
                        MediaInfo mediaInfo = (MediaInfo) obj;
                        // With no engine clip for this media, nothing is changed and the track is
                        // not rebuilt on this path.
                        NvsVideoClip clipFor = mediaEditProject.getClipFor(mediaInfo);
                        if (clipFor != null) {
                            KeyframeInfo selectedKeyframe = transformTrackLayout.getSelectedKeyframe();
                            KeyframeOperator keyframeOperator = KeyframeOperator.INSTANCE;
                            // A selected keyframe on the track makes the button delete it; with
                            // none selected it adds a keyframe at the playhead.
                            if (selectedKeyframe != null) {
                                // Removes the keyframe from the engine clip first and then from
                                // the model list, so the two agree.
                                KeyframeOperator.removeKeyframesAtTime(selectedKeyframe.getTimeUs(), mediaInfo, mediaEditProject, clipFor);
                                mediaInfo.getKeyframeList().remove(selectedKeyframe);
                                // When the last keyframe is removed, the clip's keyframes are
                                // applied again from the now empty list.
                                if (mediaInfo.getKeyframeList().isEmpty()) {
                                    KeyframeOperator.applyVideoKeyframes(mediaInfo, mediaEditProject);
                                }
                                TimelineUtils.refreshTimeline(-1L, mediaEditProject.getTimeline(), 0);
                                MediaEditUtils.logKeyframeDelete(i11);
                            } else {
                                // Before adding, the model's keyframes are synced from the engine
                                // clip at the playhead time, and then the helper adds the new one.
                                KeyframeOperator.syncAllKeyframesFromClip(keyframeOperator, mediaEditProject, mediaInfo, clipFor, playPositionMs);
                                keyframeHelper.addClipKeyframe(playPositionMs, mediaInfo, mediaEditProject, clipFor);
                            }
                            TimelineUtils.refreshTimeline(-1L, mediaEditProject.getTimeline(), 0);
                            transformTrackLayout.rebuildKeyframes();
                        }
                    } else if (obj instanceof BaseCaptionInfo) {
                        BaseCaptionInfo baseCaptionInfo = (BaseCaptionInfo) obj;
                        NvsFx captionFx = mediaEditProject.getCaptionFx(baseCaptionInfo);
                        if (captionFx != null) {
                            KeyframeInfo selectedKeyframe2 = transformTrackLayout.getSelectedKeyframe();
                            if (selectedKeyframe2 != null) {
                                baseCaptionInfo.getKeyframeList().remove(selectedKeyframe2);
                                EffectMaskUtils.removeKeyframeAt(captionFx, selectedKeyframe2.getTimeUs());
                                MediaEditUtils.logKeyframeDelete(i11);
                            } else {
                                TransformKeyframeHelper.addCaptionKeyframe(playPositionMs, captionFx, baseCaptionInfo);
                                MediaEditUtils.logKeyframeAdd(i11);
                            }
                            TimelineUtils.refreshTimeline(-1L, mediaEditProject.getTimeline(), 0);
                            transformTrackLayout.rebuildKeyframes();
                        }
                    } else {
                        TimelineUtils.refreshTimeline(-1L, mediaEditProject.getTimeline(), 0);
                        transformTrackLayout.rebuildKeyframes();
                    }
                }
                // Runs for every outcome, including when no project is open.
                transformContainer.transformController.update();
                TransformPanelBinding transformPanelBinding = transformContainer.binding;
                if (transformPanelBinding != null) {
                    // The first button shows as selected exactly when the track still has a
                    // selected keyframe after the change.
                    if (transformPanelBinding.trackLayout.getSelectedKeyframe() == null) {
                        z10 = false;
                    }
                    transformPanelBinding.tvFirst.setSelected(z10);
                    TransformPanelBinding transformPanelBinding2 = transformContainer.binding;
                    if (transformPanelBinding2 == null) {
                        // Each later read of binding repeats the null check and throws the
                        // uninitialised-property error if binding is null.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    transformContainer.updateKeyframeIcons(transformPanelBinding2.tvFirst.isSelected());
                    transformContainer.checkKeyframeReward();
                    TransformPanelBinding transformPanelBinding3 = transformContainer.binding;
                    if (transformPanelBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With no keyframe selected, transform values are read back from the engine
                    // effect and pushed into the view model at the current keyframe time, with -1
                    // as the first argument.
                    if (!transformPanelBinding3.tvFirst.isSelected()) {
                        transformContainer.syncTransformFromFx();
                        TransformViewModel transformViewModel = transformContainer.getTransformViewModel();
                        Object obj2 = transformContainer.transformWrapper.clipInfo;
                        transformViewModel.applyClipInfo(-1, transformContainer.getCurrentKeyframeTime(), obj2);
                    }
                    return;
                }
                // Reached only when binding was null at the start of this block.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
