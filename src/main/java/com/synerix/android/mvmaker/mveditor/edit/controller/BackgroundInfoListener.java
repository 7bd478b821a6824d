/*
 * Pushes an edited background, including its rotation and scale, into the clip it belongs to and
 * redraws the preview. The mode picks the controller behind host. Mode 0 treats it as a
 * PipEffectViewController and edits the picture-in-picture clip held by its draw component. Any
 * other value treats it as a ClipEditController and edits the main-track clip selected in the
 * current project. For a clip with keyframes, the clip's property effect is updated at the
 * playhead and one frame is re-rendered; otherwise editor re-applies the background for the whole
 * clip.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.widget.TextView;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundUpdateListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import timeline.TimelineUtils;
import app.util.CommonUtils;

public final class BackgroundInfoListener implements BackgroundUpdateListener {

    /**
     * Chooses the branch in onBackgroundUpdated and must match the real type of host, or the cast
     * there throws ClassCastException.
     */
    public final int mode;
    public final BaseCaptionController host;
    /**
     * Project whose clips, timeline and playhead the update is applied to.
     */
    public final MediaEditProject editor;

    public BackgroundInfoListener(BaseCaptionController adjustParentNode, MediaEditProject editor, int mode) {
        this.mode = mode;
        this.host = adjustParentNode;
        this.editor = editor;
    }

    /**
     * Stores backgroundInfo on the target MediaInfo before touching the renderer, so the refreshes
     * read the new values. A null backgroundInfo makes the Kotlin parameter check throw before
     * anything changes. When hideInfo is false, the new rotation and X scale are also shown in the
     * controller's scale/rotate text view.
     */
    @Override
    public final void onBackgroundUpdated(BackgroundInfo backgroundInfo, boolean hideInfo) {
        int fallbackIndex = 0;
        int mode = this.mode;
        MediaEditProject editor = this.editor;
        BaseCaptionController node = this.host;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(backgroundInfo, "backgroundInfo");
                PipEffectViewController pipEffectViewController = (PipEffectViewController) node;
                VideoClipFrame frame = pipEffectViewController.drawComponent.getPipHandler().pipClip;
                // With no picture-in-picture clip, or no media on it, nothing is rendered, but the
                // info text below still runs.
                if (frame != null) {
                    MediaInfo mediaInfo = frame.media;
                    if (mediaInfo != null) {
                        mediaInfo.setBackgroundInfo(backgroundInfo);
                        if (MediaEditUtils.hasKeyframes(pipEffectViewController.pipTrackContainer.getSelectedPipClipInfo())) {
                            NvsVideoClip clip = editor.findClipForInfo(mediaInfo);
                            // A MediaInfo with no matching streaming clip ends the call early,
                            // which skips the info text as well.
                            if (clip == null) {
                                return;
                            }
                            // Converts the playhead to microseconds and makes it relative to the
                            // clip start. A playhead at 2500 ms on a clip whose in point is
                            // 1,000,000 µs gives 2,500,000 − 1,000,000 = 1,500,000 µs, the
                            // clip-local time at which the keyframed background is written.
                            long positionUs = (editor.getPlayPositionMs() * ((long) 1000)) - mediaInfo.getInPointUs();
                            NvsVideoFx propertyVideoFx = clip.getPropertyVideoFx();
                            if (propertyVideoFx != null) {
                                EffectMaskUtils.updateBackgroundFx(propertyVideoFx, editor, mediaInfo, positionUs);
                            }
                            // Re-renders the current frame on the timeline so the keyframed change
                            // shows without playback.
                            TimelineUtils.refreshFrame(-1L, editor.getTimeline(), 0);
                        } else {
                            editor.refreshClipBackground(mediaInfo);
                        }
                    }
                }
                if (!hideInfo) {
                    float rotation = backgroundInfo.getRotation();
                    float scaleX = backgroundInfo.getScaleX();
                    TextView textView = pipEffectViewController.binding.tvVideoScaleRotateInfo;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvVideoScaleRotateInfo");
                    CommonUtils.showScaleRotateInfo(textView, rotation, scaleX);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(backgroundInfo, "backgroundInfo");
                ClipEditController videoEffectController = (ClipEditController) node;
                videoEffectController.getClass();
                MediaEditProject currentProject = StreamingProjectManager.currentProject;
                EditActivity editActivity = videoEffectController.activity;
                Integer selectedIndex;
                int index;
                // The selected index is read through StreamingProjectManager.currentProject and
                // the controller's activity. With no project or no selection, it falls back to
                // index 0.
                if (currentProject != null && (selectedIndex = currentProject.getSelectedVideoIndex(editActivity)) != null) {
                    index = selectedIndex;
                } else {
                    index = 0;
                }
                MediaEditProject project = StreamingProjectManager.currentProject;
                ArrayList videoClips;
                MediaInfo selectedInfo;
                if (project != null && (videoClips = project.videoClips) != null) {
                    // getOrNull yields null for an index outside videoClips, so a stale selection
                    // leads to no change rather than an exception.
                    selectedInfo = (MediaInfo) CollectionsKt.getOrNull(videoClips, index);
                } else {
                    selectedInfo = null;
                }
                if (selectedInfo != null) {
                    selectedInfo.setBackgroundInfo(backgroundInfo);
                    if (MediaEditUtils.hasKeyframes(videoEffectController.getSelectedVideoClipInfo())) {
                        NvsVideoClip clip2 = editor.findVideoClipForInfo(selectedInfo);
                        if (clip2 == null) {
                            return;
                        }
                        NvsVideoFx propertyVideoFx = clip2.getPropertyVideoFx();
                        if (propertyVideoFx != null) {
                            EffectMaskUtils.updateBackgroundFx(propertyVideoFx, editor, selectedInfo, (editor.getPlayPositionMs() * ((long) 1000)) - selectedInfo.getInPointUs());
                        }
                        TimelineUtils.refreshFrame(-1L, editor.getTimeline(), 0);
                    } else {
                        // The non-keyframe refresh takes an index, not the MediaInfo, so the
                        // selection is read again here and defaults to 0 if the project or the
                        // selection is gone.
                        MediaEditProject latestProject = StreamingProjectManager.currentProject;
                        if (latestProject != null) {
                            Integer latestIndex = latestProject.getSelectedVideoIndex(editActivity);
                            if (latestIndex != null) {
                                fallbackIndex = latestIndex;
                            }
                        }
                        editor.refreshVideoClipBackground(fallbackIndex);
                    }
                    // Unlike the picture-in-picture branch, this branch shows the info text only
                    // when a selected clip was found.
                    if (!hideInfo) {
                        float rotation2 = backgroundInfo.getRotation();
                        float scaleX2 = backgroundInfo.getScaleX();
                        TextView textView2 = videoEffectController.binding.tvVideoScaleRotateInfo;
                        Intrinsics.checkNotNullExpressionValue(textView2, "tvVideoScaleRotateInfo");
                        CommonUtils.showScaleRotateInfo(textView2, rotation2, scaleX2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
