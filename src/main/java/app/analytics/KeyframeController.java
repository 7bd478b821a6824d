/*
 * Adds, removes, moves and updates keyframes on the selected clip, and keeps the bottom menu's
 * keyframe markers in step with them. toggleKeyframe either removes the keyframe selected in the
 * track controller or adds one at the playhead through addKeyframe. updateOrAddKeyframe, and the
 * three aliases that forward to it, either move the selected keyframe to the playhead and re-sync
 * it, or add a new one there. Every path edits the media info's keyframe list, pushes values to
 * the clip through KeyframeOperator, calls ClipStore.recordClipVisualChange and picks an undo type
 * by media kind. refreshMenuStates walks the adapter items and lets refreshMenuItemState change
 * each marker only when its state differs.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.editor.persist.ClipStore;
import app.keyframe.KeyFrameSource;
import app.keyframe.KeyframeOperator;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.controller.BaseCaptionController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.reward.RewardManager;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.meicam.sdk.NvsClip;

import core.UnitValue;

import app.databinding.VideoEditBinding;

import timeline.TimelineUtils;

/**
 * Controller for managing keyframe operations in the video editor.
 */
public final class KeyframeController {

    /**
     * Supplies the selected media info and keyframe and the playhead scroll time in milliseconds;
     * it is also reset, and its keyframe item state is switched, after each add or remove.
     */
    public final BaseCaptionController trackController;
    /**
     * Holds the picture-in-picture and video frame handlers whose overlays are refreshed after a
     * keyframe is removed.
     */
    public final DrawRectHandler2 drawComponent;
    /**
     * Its root view gives the context for the reward check, and its trackList adapter holds the
     * bottom menu items that refreshMenuStates updates.
     */
    public final VideoEditBinding binding;

    public KeyframeController(
            BaseCaptionController trackController,
            DrawRectHandler2 drawComponent,
            VideoEditBinding binding
    ) {
        this.trackController = trackController;
        this.drawComponent = drawComponent;
        this.binding = binding;
    }

    /**
     * Toggle keyframe at current time
     */
    public void toggleKeyframe(MediaEditProject editProject) {

        // With no selected media nothing happens, and the keyframe selection is only read after a
        // clip has been found.
        MediaInfo mediaInfo = trackController.getSelectedMediaInfo();
        if (mediaInfo == null) return;
        NvsClip nvsClip;
        // Audio media resolve to an audio clip and all other media to a video clip; if no clip is
        // found the toggle returns without changing anything.
        if (mediaInfo.isAudio()) {
            nvsClip = editProject.getAudioClip(mediaInfo);
        } else {
            nvsClip = editProject.getClipFor(mediaInfo);
        }
        if (nvsClip == null) return;
        // Offset of the playhead from the clip's in point, in microseconds
        long offsetUs = trackController.getScrollTimeMs() * 1000L - mediaInfo.getInPointUs();
        // A selected keyframe makes this call a removal; no selection makes it an add at offsetUs.
        // Example: a scroll time of 3,000 ms and an in point of 1,000,000 µs give offsetUs
        // 3,000,000 - 1,000,000 = 2,000,000.
        KeyframeInfo info = trackController.getSelectedKeyframeInfo();

        if (null != info) {
            // Remove keyframe: clear all keyframe values at its time point
            KeyframeOperator.removeKeyframesAtTime(
                    info.getTimeUs(),
                    mediaInfo,
                    editProject,
                    nvsClip
            );
            // Remove from keyframe list
            mediaInfo.getKeyframeList().remove(info);
            // No keyframes left
            if (mediaInfo.getKeyframeList().isEmpty()) {
                // applyVideoKeyframes runs only once the last keyframe has left the list; while
                // others remain it is not called.
                KeyframeOperator.applyVideoKeyframes(
                        mediaInfo,
                        editProject
                );
            }

            // Each handler is refreshed only when it reports a valid clip; its frame reloads
            // keyframes only when the frame is non-null, but the rect is refreshed in either case.
            if (drawComponent.getPipHandler().hasValidClip()) {
                VideoClipFrame fm = drawComponent.getPipHandler().pipClip;
                if (fm != null) {
                    fm.refreshKeyframes();
                }
                drawComponent.getPipHandler().refreshRect();
            }
            // The main video frame handler gets the same treatment, independently of the
            // picture-in-picture handler, so both can be refreshed by one removal.
            if (drawComponent.getVideoFrameHandler().hasValidClip()) {
                VideoClipFrame vfm = drawComponent.getVideoFrameHandler().videoFrame;
                if (vfm != null) {
                    vfm.refreshKeyframes();
                }
                drawComponent.getVideoFrameHandler().refreshRect();
            }
            // Update menu states
            refreshMenuStates(null);
            // Because refreshMenuStates was given null, every marker that was set is cleared; the
            // track controller then leaves the keyframe item state and resets.
            trackController.setKeyframeItemState(false);
            trackController.onReset();
            // The seek runs after the list, overlays and menu are updated, so it sees the keyframe
            // already removed.
            TimelineUtils.seekTimeline(
                    -1L,
                    editProject.getTimeline(),
                    0
            );
            // The visual change is recorded before the undo and event calls, all for the same
            // media info.
            ClipStore.recordClipVisualChange(mediaInfo);

            // Record undo step and analytics event for the removal
            if (mediaInfo.isAudio()) {
                // Audio is tested first, so audio media never reach the picture-in-picture branch;
                // picture-in-picture media split by whether they came from the album, and
                // everything else counts as main video. Removals pass the _ALT EventTypeSetter
                // values, while additions pass the plain ones.
                com.google.common.base.m_2.H0(UndoType.AudioKeyframeDelete, mediaInfo);
                com.google.common.base.m_2.l0("ve_3_26_keyframe_delete", EventTypeSetter.AUDIO_ALT);
            } else if (mediaInfo.isPipMediaInfo()) {
                if (mediaInfo.isPipFromAlbum()) {
                    com.google.common.base.m_2.H0(UndoType.PIPKeyframeDelete, mediaInfo);
                    com.google.common.base.m_2.l0("ve_3_26_keyframe_delete", EventTypeSetter.PIP_ALT);
                } else {
                    com.google.common.base.m_2.H0(UndoType.StickerKeyframeDelete, mediaInfo);
                    com.google.common.base.m_2.l0("ve_3_26_keyframe_delete", EventTypeSetter.STICKER_ALT);
                }
            } else {
                com.google.common.base.m_2.H0(UndoType.VideoKeyframeDelete, mediaInfo);
                com.google.common.base.m_2.l0("ve_3_26_keyframe_delete", EventTypeSetter.VIDEO_ALT);
            }
        } else {
            // Add keyframe; a reward may have to be shown first
            Context context = binding.getRoot().getContext();
            FragmentActivity activity = null;
            // The reward check runs only when the context is an FragmentActivity. Otherwise the keyframe is
            // added directly.
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            }
            if (null != activity) {
                // The reward request is keyed "keyframe"; the remaining arguments are passed as
                // they stand.
                boolean res = RewardManager.tryShowRewardDefaults$default(
                        new RewardManager(
                                activity,
                                new RewardParam(
                                        "keyframe",
                                        0,
                                        null,
                                        0,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        510),
                                null),
                        null, false, false, 7);
                // The add is skipped only when the reward call returns true and AppSettings
                // reports the feature as locked; a false result, or an unlocked app, goes on to
                // add the keyframe.
                if (res && AppSettings.INSTANCE.isFeatureLocked()) {
                    return;
                }
            }

            // Syncing from the clip at offsetUs happens before addKeyframe, which then fills the
            // new keyframe from the media info.
            KeyframeOperator.syncAllKeyframesFromClip(
                    KeyframeOperator.INSTANCE,
                    editProject,
                    mediaInfo,
                    nvsClip,
                    offsetUs
            );
            // Create keyframe container
            addKeyframe(offsetUs, mediaInfo, editProject, nvsClip);
        }
    }

    /**
     * Add keyframe at the specified time for the given media.
     * Creates a new KeyframeInfo, syncs current properties to clip, and updates UI state.
     * 为指定时间添加新关键帧。
     * 创建新的 KeyframeInfo，同步当前属性到 clip，并更新 UI 状态。
     */
    public void addKeyframe(
            long offsetUs,
            MediaInfo mediaInfo,
            MediaEditProject editProject,
            NvsClip nvsClip
    ) {
        // The transition offset is used only by applyKeyframeToClip; the keyframe's own time stays
        // offsetUs.
        long t = editProject.getTransitionOffsetMs(mediaInfo);
        // The constructor gets fixed initial values, and syncFromMediaInfo then fills the keyframe
        // from the media's current state before it reaches the clip.
        KeyframeInfo newInfo = new KeyframeInfo(
                offsetUs,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                -1.1f,
                null,
                1.0f,
                0.0f,
                0.0f);
        newInfo.syncFromMediaInfo(mediaInfo);

        // Apply the new keyframe to the clip
        KeyframeOperator.applyKeyframeToClip(editProject, mediaInfo, nvsClip, newInfo, t);

        // The keyframe joins the list only after it has been applied to the clip.
        mediaInfo.getKeyframeList().add(newInfo);

        // The reset comes before the keyframe item state is set to true, and refreshMenuStates
        // gets the new keyframe, so each marker shows whether that keyframe carries its value.
        trackController.onReset();
        trackController.setKeyframeItemState(true);
        refreshMenuStates(newInfo);

        ClipStore.recordClipVisualChange(mediaInfo);

        // Record undo step and analytics event for the addition
        if (mediaInfo.isAudio()) {
            // Uses the same audio, album picture-in-picture, other picture-in-picture and video
            // order as the removal branch, with the add undo types and the plain EventTypeSetter
            // values.
            com.google.common.base.m_2.H0(UndoType.AudioKeyframeAdd, mediaInfo);
            com.google.common.base.m_2.l0("ve_3_26_keyframe_add", EventTypeSetter.AUDIO);
        } else if (mediaInfo.isPipMediaInfo()) {
            if (mediaInfo.isPipFromAlbum()) {
                com.google.common.base.m_2.H0(UndoType.PIPKeyframeAdd, mediaInfo);
                com.google.common.base.m_2.l0("ve_3_26_keyframe_add", EventTypeSetter.PIP);
            } else {
                com.google.common.base.m_2.H0(UndoType.StickerKeyframeAdd, mediaInfo);
                com.google.common.base.m_2.l0("ve_3_26_keyframe_add", EventTypeSetter.STICKER);
            }
        } else {
            com.google.common.base.m_2.H0(UndoType.VideoKeyframeAdd, mediaInfo);
            com.google.common.base.m_2.l0("ve_3_26_keyframe_add", EventTypeSetter.VIDEO);
        }
    }

    /**
     * Refresh menu icon UI state without re-initializing the entire list
     */
    public void refreshMenuStates(KeyframeInfo keyframeInfo) {
        // A trackList with no adapter, or with an adapter of another type, leaves the menu
        // untouched.
        androidx.recyclerview.widget.RecyclerView.Adapter inner = binding.trackList.getAdapter();
        BottomMenuAdapter adapter = null;
        if (inner instanceof BottomMenuAdapter) {
            adapter = (BottomMenuAdapter) inner;
        }
        if (adapter == null) return;

        // index follows each item's adapter position so notifyItemChanged targets the right row.
        // Items are cast to EditBottomBtnBean, so an item of another type throws
        // ClassCastException.
        int index = 0;
        for (Object obj : adapter.items) {
            int currentIndex = index;
            index++;
            EditBottomBtnBean it = (EditBottomBtnBean) obj;
            refreshMenuItemState(keyframeInfo, it, currentIndex, adapter);
        }
    }

    /**
     * Updates a menu item's keyframe marker for the given keyframe.
     * The cases are ordinals of the item's action.
     */
    public static void refreshMenuItemState(
            KeyframeInfo keyframeInfo,
            EditBottomBtnBean it,
            int index,
            BottomMenuAdapter adapter
    ) {
        // The switch uses the raw ordinal of btnAction, so reordering that enum changes which
        // items respond.
        int action = it.btnAction.ordinal();
        // One UnitValue instance is passed as the payload of every notifyItemChanged, so the
        // adapter receives a partial change notice rather than a full rebind request.
        UnitValue payload = UnitValue.INSTANCE;
        switch (action) {
            // Each case works out the marker state, which is false when no keyframe is given, and
            // notifies only when it differs from the stored flag, so a repeated refresh with the
            // same keyframe triggers no rebinds.
            case 19: {
                boolean newState = false;
                if (keyframeInfo != null) {
                    newState = keyframeInfo.getVolume() != null;
                }
                if (it.isEditKeyframe != newState) {
                    it.isEditKeyframe = newState;
                    adapter.notifyItemChanged(index, payload);
                }
                break;
            }
            case 12: {
                boolean newState = false;
                if (keyframeInfo != null) {
                    // A marker is shown when the keyframe holds a mask keyframe object.
                    newState = keyframeInfo.getMaskKeyframe() != null;
                }
                if (it.isEditKeyframe != newState) {
                    it.isEditKeyframe = newState;
                    adapter.notifyItemChanged(index, payload);
                }
                break;
            }
            case 10: {
                boolean newState = false;
                if (keyframeInfo != null) {
                    newState = keyframeInfo.getHasVisibleCustomFilter();
                }
                if (it.isEditKeyframe != newState) {
                    it.isEditKeyframe = newState;
                    adapter.notifyItemChanged(index, payload);
                }
                break;
            }
            case 13: {
                boolean newState = false;
                if (keyframeInfo != null) {
                    newState = keyframeInfo.getHasAnyAdjustType();
                }
                if (it.isEditKeyframe != newState) {
                    it.isEditKeyframe = newState;
                    adapter.notifyItemChanged(index, payload);
                }
                break;
            }
            case 40: {
                boolean newState = false;
                if (keyframeInfo != null) {
                    // Any opacity other than exactly 1.0f counts as keyframed. Example: 0.5f turns
                    // the marker on, and 1.0f turns it off.
                    newState = keyframeInfo.getTransformOpacity() != 1.0f;
                }
                if (it.isEditKeyframe != newState) {
                    it.isEditKeyframe = newState;
                    adapter.notifyItemChanged(index, payload);
                }
                break;
            }
            // Items whose ordinal matches no case keep their current marker.
            default:
                break;
        }
    }

    /** updateOrAddKeyframe under the name the volume panels call. */
    public void applyKeyframes(MediaEditProject editProject, MediaInfo mediaInfo, KeyFrameSource channelFrom) {
        updateOrAddKeyframe(editProject, mediaInfo, channelFrom);
    }

    /** updateOrAddKeyframe under the name the pip filter panel calls. */
    public void addKeyframes(MediaEditProject editProject, MediaInfo mediaInfo, KeyFrameSource channelFrom) {
        updateOrAddKeyframe(editProject, mediaInfo, channelFrom);
    }

    /** updateOrAddKeyframe under the name the blending and mask panels call. */
    public void updateKeyframe(MediaEditProject editProject, MediaInfo mediaInfo, KeyFrameSource channelFrom) {
        updateOrAddKeyframe(editProject, mediaInfo, channelFrom);
    }

    /**
     * Syncs keyframe values from the clip at the playhead. If a keyframe is selected, it is
     * moved to the playhead when needed and updated from the media info; otherwise a new
     * keyframe is added there. Logs a warning when the playhead is outside the clip.
     */
    public void updateOrAddKeyframe(MediaEditProject editProject, MediaInfo mediaInfo, KeyFrameSource channelFrom) {
        // The clip is resolved as in toggleKeyframe, and a missing clip returns without logging.
        NvsClip nvsClip;
        if (mediaInfo.isAudio()) {
            nvsClip = editProject.getAudioClip(mediaInfo);
        } else {
            nvsClip = editProject.getClipFor(mediaInfo);
        }
        if (null == nvsClip) {
            return;
        }
        long t = editProject.getTransitionOffsetMs(mediaInfo);
        // Unlike in toggleKeyframe, offsetUs is the absolute playhead in microseconds here; it
        // becomes relative to the clip only after the range check.
        long offsetUs = trackController.getScrollTimeMs() * 1000L;

        long inPointUs = mediaInfo.getInPointUs();
        long outPointUs = mediaInfo.getOutPointUs();

        // Both bounds are inclusive. Example: in 1,000,000, out 4,000,000 and scroll 2,500 ms give
        // offsetUs 2,500,000, which is in range, and relativeTimeUs 1,500,000.
        if (
                mediaInfo.getInPointUs() <= offsetUs &&
                        offsetUs <= mediaInfo.getOutPointUs()
        ) {
            long relativeTimeUs = offsetUs - inPointUs;

            // Sync keyframe values from the clip at the current position
            KeyframeOperator.syncKeyframesFromClip(
                    editProject,
                    mediaInfo,
                    nvsClip,
                    relativeTimeUs,
                    channelFrom
            );

            // The selection is read after the clip sync, so both cases start from media values
            // taken at the playhead.
            KeyframeInfo keyframeInfo = trackController.getSelectedKeyframeInfo();
            if (keyframeInfo != null) {
                //  ================= Case 1: Editing existing keyframe =================

                // Move the keyframe to the playhead if needed
                if (keyframeInfo.getTimeUs() != relativeTimeUs) {
                    // The clip values at the old time are cleared before setTimeUs, because
                    // removeKeyframesAtTime needs the old time. The keyframe stays in the list and
                    // only its time changes, and onReset runs only when the keyframe has moved.
                    KeyframeOperator.removeKeyframesAtTime(
                            keyframeInfo.getTimeUs(),
                            mediaInfo,
                            editProject,
                            nvsClip
                    );
                    keyframeInfo.setTimeUs(relativeTimeUs);
                    trackController.onReset();
                }

                // The media info, just synced from the clip, is copied into the keyframe, which is
                // then applied back to the clip at its possibly new time.
                keyframeInfo.syncFromMediaInfo(mediaInfo);

                // Apply current state
                KeyframeOperator.applyKeyframeToClip(
                        editProject,
                        mediaInfo,
                        nvsClip,
                        keyframeInfo,
                        t
                );

                ClipStore.recordClipVisualChange(mediaInfo);

                // Record undo step for the change
                if (mediaInfo.isAudio()) {
                    // Edits record only a change undo type, with no l0 event call, unlike adds and
                    // removals.
                    com.google.common.base.m_2.H0(UndoType.AudioKeyframeChange, mediaInfo);
                } else if (mediaInfo.isPipMediaInfo()) {
                    if (mediaInfo.isPipFromAlbum()) {
                        com.google.common.base.m_2.H0(UndoType.PIPKeyframeChange, mediaInfo);
                    } else {
                        com.google.common.base.m_2.H0(UndoType.StickerKeyframeChange, mediaInfo);
                    }
                } else {
                    com.google.common.base.m_2.H0(UndoType.VideoKeyframeChange, mediaInfo);
                }

            } else {
                //  ================= Case 2: Addition logic =================
                // Add a keyframe at the playhead
                addKeyframe(relativeTimeUs, mediaInfo, editProject, nvsClip);
            }
        } else {
            // Outside the clip's range nothing is changed. The warning goes to Log when
            // CommonUtils.isLevelEnabled(5) holds, and also to LogHelper when debugEnabled is set.
            if (CommonUtils.isLevelEnabled(5)) {
                String message = "method->updateOrAddKeyframe currentUs(" + offsetUs + ") is out of range(" + inPointUs + "," + outPointUs + ") ";
                Log.w("KeyframeController", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("KeyframeController", message);
                }
            }
        }
    }
}
