package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsFx;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformContainer;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotViewListenerAdapter;

import timeline.TimelineUtils;

/**
 * The listeners several editor screens put on the preview's draw rect (the frame drawn around a
 * caption, sticker, pip or video clip on the preview). What the rect reports, as
 * ShotViewListenerAdapter names it: onShotSelected an object tapped and selected, onShotAdded its
 * delete button, onShotUpdated its duplicate button, onShotRemoved a second tap (edit),
 * onSelectionCleared a drag step, onShotsCleared a scale or rotate step, onDragEnd a tap outside
 * the rect, onTextChanged the kind of object under the finger when it lifts, onInteractionEnd the
 * end of a gesture that changed something. kind names the owner:
 * 0 EditViewControllerManager2: a pip clip tapped on the preview is selected on the pip track, and
 * the menu follows the end of each change;
 * 2 ClipEditController: a main video clip tapped on the preview is selected on the video track (a
 * finished move, scale or rotate of it is kept in undo and in the draft, once, by the rect's own
 * handler, VideoFrameRectHandler.commitGeometry);
 * 3 CoverBottomDialogController: the delete button of the cover editor removes that caption or
 * sticker from the cover project;
 * 4 TransformContainer: while the transform panel is open, a finished gesture on the preview is
 * written back through the panel, so its keyframe at the playhead follows.
 */
public final class CallbackHandler extends ShotViewListenerAdapter {
    public final Object owner;
    public final int kind;

    public CallbackHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onShotSelected(Object shot) {
        switch (kind) {
            case 0: {
                if (shot instanceof VideoClipFrame) {
                    VideoClipFrame frame = (VideoClipFrame) shot;
                    MediaInfo media = frame.media;
                    if (frame.isPipClipFrame() && media != null) {
                        EditViewControllerManager2 manager = (EditViewControllerManager2) owner;
                        manager.getTimelineBinding().pipTrackContainer.performClickOnClip(media, false, true, false);
                    }
                }
                return;
            }
            case 2: {
                if (shot instanceof VideoClipFrame) {
                    VideoClipFrame frame = (VideoClipFrame) shot;
                    MediaInfo media = frame.media;
                    if (!frame.isPipClipFrame() && media != null) {
                        ClipEditController controller = (ClipEditController) owner;
                        MediaEditProject project = StreamingProjectManager.currentProject;
                        if (project == null || media == controller.getCurrentVideoClipInfo()) {
                            return;
                        }
                        int index = project.mediaInfos.indexOf(media);
                        if (index >= 0) {
                            controller.getTrackContainer().selectClip(index, true, true, false, true);
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onShotAdded(Object shot) {
        if (kind != 3) {
            return;
        }
        // Cover editor: the delete button removes the caption or sticker from the cover project,
        // which is the pending project while the cover dialog is open.
        MediaEditProject project = StreamingProjectManager.pendingProject;
        if (project == null) {
            return;
        }
        if (shot instanceof NvsFx && !(shot instanceof NvsAnimatedSticker)) {
            project.removeCaptionFx((NvsFx) shot);
        } else if (shot instanceof NvsAnimatedSticker) {
            project.removeAnimatedSticker2((NvsAnimatedSticker) shot);
        } else {
            return;
        }
        TimelineUtils.seekTimeline(-1L, project.getTimeline(), 0);
    }

    @Override
    public void onShotRemoved(Object shot) {
    }

    @Override
    public void onShotUpdated(Object shot) {
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public void onInteractionEnd() {
        switch (kind) {
            case 0:
                EditViewControllerManager2.refreshMenuItems((EditViewControllerManager2) owner);
                return;
            case 4: {
                TransformContainer panel = (TransformContainer) owner;
                panel.applyTransform(panel.transformWrapper.transformData, false);
                return;
            }
            default:
                return;
        }
    }
}
