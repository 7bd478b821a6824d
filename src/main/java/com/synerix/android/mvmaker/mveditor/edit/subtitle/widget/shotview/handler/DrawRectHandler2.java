/*
 * Keeps one on-preview selection frame (DrawRect) in step with whichever caption, compound
 * caption, animated sticker, main video frame or picture-in-picture frame is selected, by giving
 * each kind to its own sub-handler. The select methods set the chosen kind and clear every other
 * kind, so after any one of them runs only the newly chosen kind stays selected. The integer mode
 * decides which selected kind a touch release commits and where the frame may show, and -2 blocks
 * selection altogether. onActionUp reports the selected type to the listeners, commits geometry
 * through the matching sub-handler and then sends onInteractionEnd, while updateDrawRectVisibility
 * shows the frame only while the playhead lies inside the selected item. isSecondaryTimeline
 * switches getTimeline and every sub-handler between the current and the pending project. The five
 * sub-handler fields must be assigned before any other method runs, because the getters return
 * them as they are.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import app.databinding.VideoEditBinding;
import drawing.SelectAction;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotViewListenerAdapter;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import java.util.ArrayList;
import java.util.List;

public final class DrawRectHandler2 implements SelectAction {
    /**
     * When true, getTimeline returns the pending project, every sub-handler gets isAltEditor, and
     * setMode leaves the watermark alone.
     */
    public boolean isSecondaryTimeline;
    public DrawRect mDrawRect;
    public VideoEditBinding mBinding;
    /**
     * When false, selectObject and refreshForObject return without changing anything.
     */
    public boolean enabled = true;
    /**
     * Mode code read by the predicates below: -1 none, 0 creating, 1 or 2 sticker, 3 video, 7 pip,
     * 8 scale/rotate; -2 blocks selection, and setting it hides the frame.
     */
    public int mode = -1;
    /**
     * If either dirty or pendingRefresh is set, onActionUp sends onInteractionEnd to the
     * listeners, and it clears both flags afterwards.
     */
    public boolean dirty;
    /**
     * While set, onActionUp stops right after reporting the type and hiding the value text, so
     * nothing is committed and dirty and pendingRefresh stay set.
     */
    public boolean suppressed;
    public boolean pendingRefresh;
    /** Taps select only captions and stickers (DrawRect.selectObject); false unless a caller sets it. */
    public boolean restrictedSelection;
    /** True while the transform panel edits the selected item (set by its dialog callbacks). */
    public boolean isTransforming;
    /**
     * addListener keeps duplicates out. Callers iterate over array copies, so a callback may add
     * listeners without breaking the loop it runs in.
     */
    public final ArrayList<ShotViewListenerAdapter> listeners;
    public CaptionRectHandler captionHandler;
    public CompoundCaptionRectHandler compoundCaptionHandler;
    public StickerRectHandler stickerHandler;
    public VideoFrameRectHandler videoFrameHandler;
    public PipRectHandler pipHandler;
    /**
     * References copied in initHandlerListeners; selecting again later changes the sub-handlers'
     * fields but not these two.
     */
    public VideoClipFrame videoClip;
    public VideoClipFrame pipClip;

    public DrawRectHandler2() {
        this.listeners = new ArrayList<>();
    }

    /** True when the frame's media file is missing or only a placeholder. */
    public static boolean isMissingOrPlaceholder(VideoClipFrame frame) {
        // When the frame has no media at all, both checks fail and the result is false, so the
        // frame can still be selected.
        ClipInfo media = frame.media;
        if (media != null && media.isMissingFile()) {
            return true;
        }
        media = frame.media;
        return media != null && media.getPlaceholder();
    }

    /** Tells every listener about each object that is currently selected. */
    public static final void dispatchSelection(DrawRectHandler2 handler) {
        // Each kind is checked on its own. After a select method runs only one kind is set, so
        // normally one callback round happens; in mode 8 getListeners is empty and no callback
        // runs.
        NvsTimelineCaption caption = handler.getCaptionHandler().currentCaption;
        if (caption != null) {
            for (ShotViewListenerAdapter listener : handler.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onObjectSelected(caption);
            }
        }
        NvsTimelineCompoundCaption compoundCaption = handler.getCompoundCaptionHandler().compoundCaption;
        if (compoundCaption != null) {
            for (ShotViewListenerAdapter listener : handler.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onObjectSelected(compoundCaption);
            }
        }
        VideoClipFrame videoFrame = handler.getVideoFrameHandler().videoFrame;
        if (videoFrame != null) {
            for (ShotViewListenerAdapter listener : handler.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onObjectSelected(videoFrame);
            }
        }
        VideoClipFrame pipFrame = handler.getPipHandler().pipClip;
        if (pipFrame != null) {
            for (ShotViewListenerAdapter listener : handler.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onObjectSelected(pipFrame);
            }
        }
        NvsTimelineAnimatedSticker sticker = handler.getStickerHandler().animatedSticker;
        if (sticker != null) {
            for (ShotViewListenerAdapter listener : handler.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onObjectSelected(sticker);
            }
        }
    }

    /**
     * Called once the caption and sticker helpers are set (DrawRectHandlerInit): every sub-handler
     * starts editing the same project as this handler (the pending one on the secondary timeline).
     */
    public final void initRemainingHelpers() {
        // Reads isSecondaryTimeline as it already stands; unlike setEnabled, it leaves mode,
        // selection and the frame unchanged.
        boolean secondary = this.isSecondaryTimeline;
        this.captionHandler.isAltEditor = secondary;
        this.compoundCaptionHandler.isAltEditor = secondary;
        this.stickerHandler.isAltEditor = secondary;
        this.videoFrameHandler.isAltEditor = secondary;
        this.pipHandler.isAltEditor = secondary;
    }

    /**
     * Called after initRemainingHelpers: the frames this handler reports come from the video-frame
     * and pip sub-handlers.
     */
    public final void initHandlerListeners() {
        this.videoClip = this.videoFrameHandler.videoFrame;
        this.pipClip = this.pipHandler.pipClip;
    }

    /**
     * The parameter is the secondary-timeline flag. Passing false also returns to none mode,
     * clears the selection through selectObject(null) and hides the frame; true only switches the
     * project. Because setMode(-1) runs first, the -2 guard in selectObject cannot block the
     * clearing, though enabled still can.
     */
    public final void setEnabled(boolean secondary) {
        this.isSecondaryTimeline = secondary;
        this.getCaptionHandler().isAltEditor = secondary;
        this.getCompoundCaptionHandler().isAltEditor = secondary;
        this.getStickerHandler().isAltEditor = secondary;
        this.getVideoFrameHandler().isAltEditor = secondary;
        this.getPipHandler().isAltEditor = secondary;
        if (!secondary) {
            this.setMode(-1);
            this.selectObject(null);
            this.resetDrawRect();
        }
    }

    /**
     * Watermarks are handled only on the main timeline: they are shown in none mode (-1) and
     * hidden in every other mode. Mode -2 also hides the frame at once.
     */
    public final void setMode(int newMode) {
        this.mode = newMode;
        if (newMode == -2) {
            this.resetDrawRect();
        }

        if (!this.isSecondaryTimeline) {
            MediaEditProject project = StreamingProjectManager.currentProject;
            if (project != null) {
                NvsTimeline timeline = project.getTimeline();
                if (this.isNoneMode()) {
                    WatermarkHelper.setWatermarkVisible(timeline, true, true);
                } else {
                    WatermarkHelper.setWatermarkVisible(timeline, false, true);
                }
            }
        }
    }

    /** setMode under the name the effect panel's event collector calls (EventCollector branch 4). */
    public final void set(int newMode) {
        setMode(newMode);
    }

    /**
     * Dispatches on runtime type. Each branch selects the object, sets the frame's strategy and
     * computes its bounds. The method then stores obj in DrawRect and calls refreshForObject,
     * which selects it again and runs that type's second update step. Null or any unknown type
     * clears every kind and idles the frame.
     */
    public final void selectObject(Object obj) {
        if (this.mode != -2 && this.enabled) {
            if (obj instanceof NvsTimelineCaption) {
                this.selectCaption((NvsFx) obj);
                CaptionRectHandler captionRectHandler = this.getCaptionHandler();
                captionRectHandler.drawRect.setStrategyMode(ShotMode.TextMode);
                captionRectHandler.updateDrawRect();
            } else if (obj instanceof NvsTimelineCompoundCaption) {
                this.selectCompoundCaption((NvsFx) obj);
                CompoundCaptionRectHandler compoundRectHandler = this.getCompoundCaptionHandler();
                compoundRectHandler.drawRect.setStrategyMode(ShotMode.TextMode);
                compoundRectHandler.refreshBounds();
            } else if (obj instanceof NvsTimelineAnimatedSticker) {
                this.selectSticker((NvsAnimatedSticker) obj);
                StickerRectHandler stickerRectHandler = this.getStickerHandler();
                stickerRectHandler.drawRect.setStrategyMode(ShotMode.StickerMode);
                stickerRectHandler.updateBoundingRect();
                // After a sticker is selected, the active editor is told its stickers changed;
                // nothing is sent when there is no editor.
                MediaEditProject editor = stickerRectHandler.getActiveEditor();
                if (editor != null) {
                    editor.notifyStickerChanged();
                }
            } else if (obj instanceof VideoClipFrame) {
                VideoClipFrame frame = (VideoClipFrame) obj;
                // A frame whose clipId is "video_clip_frame_flag" is the main video frame; any
                // other frame is handled only if isPipClipFrame is true. A frame that is neither
                // selects nothing, yet it is still passed to setSelectedObject below.
                if (Intrinsics.areEqual(frame.clipId, "video_clip_frame_flag")) {
                    if (isMissingOrPlaceholder(frame)) {
                        this.getVideoFrameHandler().deactivate();
                    } else {
                        this.selectVideoFrame(frame);
                        this.getVideoFrameHandler().refreshVideoRect();
                    }
                } else if (frame.isPipClipFrame()) {
                    if (isMissingOrPlaceholder(frame)) {
                        this.getPipHandler().deactivate();
                    } else {
                        this.selectPip(frame);
                        this.getPipHandler().refreshPipRect();
                    }
                }
            } else {
                this.clearSelection();
                this.mDrawRect.setStrategyMode(ShotMode.IdleMode);
            }

            this.mDrawRect.setSelectedObject(obj);
            this.refreshForObject(obj);
        }
    }

    /**
     * For a caption, pending edits are dropped and captionInfo is looked up in
     * StreamingProjectManager.currentProject, whichever timeline is active. With no project,
     * captionInfo keeps its earlier value. An input that is not a caption still clears every other
     * kind.
     */
    public final void selectCaption(NvsFx item) {
        CaptionRectHandler handler = this.getCaptionHandler();
        if (item instanceof NvsTimelineCaption) {
            NvsTimelineCaption caption = (NvsTimelineCaption) item;
            handler.currentCaption = caption;
            handler.hasPendingEdit = false;
            MediaEditProject project = StreamingProjectManager.currentProject;
            if (project != null) {
                BaseCaptionInfo info = project.findCaptionInfo(caption);
                handler.captionInfo = info instanceof CaptionInfo ? (CaptionInfo) info : null;
            }
        }

        this.getCompoundCaptionHandler().clearSelection();
        this.getStickerHandler().animatedSticker = null;
        this.getVideoFrameHandler().deactivate();
        this.getPipHandler().deactivate();
    }

    public final void selectCompoundCaption(NvsFx item) {
        CompoundCaptionRectHandler handler = this.getCompoundCaptionHandler();
        if (item instanceof NvsTimelineCompoundCaption) {
            // The focused sub-caption goes back to index 0 only when a different compound caption
            // is chosen. Reselecting the same one, for example with index 2 focused, keeps index
            // 2.
            if (!Intrinsics.areEqual(item, handler.compoundCaption)) {
                handler.selectedCaptionIndex = 0;
            }
            NvsTimelineCompoundCaption caption = (NvsTimelineCompoundCaption) item;
            handler.compoundCaption = caption;
            MediaEditProject project = StreamingProjectManager.currentProject;
            if (project != null) {
                BaseCaptionInfo info = project.findCaptionInfo(caption);
                handler.captionInfo = info instanceof CompoundCaptionInfo ? (CompoundCaptionInfo) info : null;
                // Unlike selectCaption, pending edits are dropped here only when a current project
                // exists.
                handler.hasPendingEdit = false;
            }
        }

        this.getCaptionHandler().currentCaption = null;
        this.getStickerHandler().animatedSticker = null;
        this.getVideoFrameHandler().deactivate();
        this.getPipHandler().deactivate();
    }

    public final void selectSticker(NvsAnimatedSticker sticker) {
        this.getCaptionHandler().currentCaption = null;
        this.getCompoundCaptionHandler().clearSelection();
        StickerRectHandler handler = this.getStickerHandler();
        // A sticker that is not a timeline sticker leaves the sticker handler unchanged, though
        // captions, video and pip are still cleared.
        if (sticker instanceof NvsTimelineAnimatedSticker) {
            handler.animatedSticker = (NvsTimelineAnimatedSticker) sticker;
            handler.hasPendingEdit = false;
        }

        this.getVideoFrameHandler().deactivate();
        this.getPipHandler().deactivate();
    }

    public final void selectVideoFrame(VideoClipFrame frame) {
        // A missing or placeholder frame deactivates only the video-frame handler and returns, so
        // a caption, sticker or pip selected earlier stays selected.
        if (isMissingOrPlaceholder(frame)) {
            this.getVideoFrameHandler().deactivate();
            return;
        }
        this.getCaptionHandler().currentCaption = null;
        this.getCompoundCaptionHandler().clearSelection();
        this.getStickerHandler().animatedSticker = null;
        VideoFrameRectHandler handler = this.getVideoFrameHandler();
        // Logs at level 4 to the Android log, and also through LogHelper when debugEnabled is set.
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("VideoFrameRectHandler", "method->active");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoFrameRectHandler", "method->active");
            }
        }
        handler.videoFrame = frame;
        this.getPipHandler().deactivate();
    }

    public final void selectPip(VideoClipFrame frame) {
        this.getCaptionHandler().currentCaption = null;
        this.getCompoundCaptionHandler().clearSelection();
        this.getStickerHandler().animatedSticker = null;
        this.getVideoFrameHandler().deactivate();
        PipRectHandler handler = this.getPipHandler();
        // With a null frame the other kinds are still cleared, but pipClip keeps whatever it held,
        // because the pip handler is not deactivated here.
        if (frame != null) {
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("PipRectHandler", "method->active");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("PipRectHandler", "method->active");
                }
            }
            handler.pipClip = frame;
        }
    }

    /** Points the frame at obj (as selectObject), or clears the selection when obj is null. */
    public final void setCurrentTarget(Object obj) {
        // A null target only clears the sub-handlers. Unlike selectObject(null), it ignores mode
        // and enabled and does not idle or hide the DrawRect.
        if (obj == null) {
            clearSelection();
        } else {
            selectObject(obj);
        }
    }

    /** setCurrentTarget under the name the cover text callback calls (null clears the selection). */
    public final void setSelected(Object obj) {
        setCurrentTarget(obj);
    }

    /** Sets which sub-caption of the selected compound caption is focused (-1: none). */
    public final void setCurrentIndex(int index) {
        this.getCompoundCaptionHandler().selectedCaptionIndex = index;
    }

    /**
     * Clears sub-handler state only; the DrawRect's strategy, visibility and stored object are
     * left as they were.
     */
    public final void clearSelection() {
        this.getCaptionHandler().currentCaption = null;
        this.getCompoundCaptionHandler().clearSelection();
        this.getStickerHandler().animatedSticker = null;
        this.getVideoFrameHandler().deactivate();
        this.getPipHandler().deactivate();
    }

    /** Redraws the frame around whichever object is selected, as selectObject does per type. */
    public final void updateDrawRect() {
        // Checks the kinds in the order caption, compound caption, sticker, pip, video, and
        // refreshes only the first one that is set.
        if (this.getCaptionHandler().hasCaption()) {
            this.getCaptionHandler().updateDrawRect();
        } else if (this.getCompoundCaptionHandler().hasCaption()) {
            this.getCompoundCaptionHandler().refreshBounds();
        } else if (this.getStickerHandler().hasSticker()) {
            this.getStickerHandler().updateBoundingRect();
        } else if (this.getPipHandler().pipClip != null) {
            this.getPipHandler().refreshPipRect();
        } else if (this.getVideoFrameHandler().videoFrame != null) {
            this.getVideoFrameHandler().refreshVideoRect();
        }
    }

    public final void addListener(ShotViewListenerAdapter listener) {
        // Duplicates are found with contains, that is by equals, so adding the same listener twice
        // has no effect.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /** Redraws the frame around frame after its layout changed (refreshForObject for a clip frame). */
    public final void updateFrame(VideoClipFrame frame) {
        refreshForObject(frame);
    }

    /**
     * Has the same guards and type dispatch as selectObject, but calls the second-stage update of
     * each sub-handler. Any NvsAnimatedSticker is accepted here, not only timeline stickers. Null
     * and unknown types clear the selection and hide the frame, so selectObject(null) ends with
     * the frame hidden.
     */
    public final void refreshForObject(Object obj) {
        if (this.mode != -2 && this.enabled) {
            if (obj instanceof NvsTimelineCaption) {
                this.selectCaption((NvsFx) obj);
                this.getCaptionHandler().updateRectState();
            } else if (obj instanceof NvsTimelineCompoundCaption) {
                this.selectCompoundCaption((NvsFx) obj);
                this.getCompoundCaptionHandler().updateDrawRect();
            } else if (obj instanceof NvsAnimatedSticker) {
                this.selectSticker((NvsAnimatedSticker) obj);
                this.getStickerHandler().updateDrawRect();
            } else if (obj instanceof VideoClipFrame) {
                VideoClipFrame frame = (VideoClipFrame) obj;
                if (Intrinsics.areEqual(frame.clipId, "video_clip_frame_flag")) {
                    if (isMissingOrPlaceholder(frame)) {
                        this.getVideoFrameHandler().deactivate();
                    } else {
                        this.selectVideoFrame(frame);
                        this.getVideoFrameHandler().refreshRect();
                    }
                } else if (frame.isPipClipFrame()) {
                    if (isMissingOrPlaceholder(frame)) {
                        this.getPipHandler().deactivate();
                    } else {
                        this.selectPip(frame);
                        this.getPipHandler().refreshRect();
                    }
                }
            } else {
                this.clearSelection();
                this.resetDrawRect();
            }
        }
    }

    /**
     * Sends onInteractionEnd whatever the flags are, unlike the check at the end of onActionUp; in
     * mode 8 no listener receives it.
     */
    public final void notifyRefresh() {
        for (ShotViewListenerAdapter listener : this.getListeners().toArray(new ShotViewListenerAdapter[0])) {
            listener.onInteractionEnd();
        }
    }

    /**
     * Runs only outside mode -2 and only when getTimeline yields a project. The type is chosen in
     * the order caption (plain or compound), sticker, video, pip, and otherwise an empty string.
     * Listeners receive it before the suppressed check, so they hear it even while commits are
     * suppressed.
     */
    public final void onActionUp() {
        MediaEditProject project = this.getTimeline();
        if (this.mode != -2 && project != null) {
            String type;
            if (!this.getCaptionHandler().hasCaption() && !this.getCompoundCaptionHandler().hasCaption()) {
                if (this.getStickerHandler().hasSticker()) {
                    type = "sticker";
                } else if (this.getVideoFrameHandler().hasValidClip()) {
                    type = "video";
                } else if (this.getPipHandler().hasValidClip()) {
                    type = "pip";
                } else {
                    type = "";
                }
            } else {
                type = "caption";
            }

            for (ShotViewListenerAdapter listener : this.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                listener.onTextChanged(type);
            }

            BackgroundInfo backgroundInfo = null;
            // In scale/rotate mode the value text is hidden on every release, before the
            // suppressed check.
            if (this.isScaleRotateMode()) {
                View scaleRotateInfo = this.mBinding.valueText;
                scaleRotateInfo.setVisibility(View.GONE);
            }

            if (this.suppressed) {
                return;
            }

            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("DrawRectHandler", "method->onActionUp");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("DrawRectHandler", "method->onActionUp");
                }
            }

            // Touch handling on the frame is switched back on if it was off.
            if (!this.mDrawRect.isInteractive()) {
                this.mDrawRect.setInteractive(true);
            }

            // A kind commits only in a mode that allows it (see the predicates below). For
            // example, a sticker selected in mode 0 fails isStickerEditing, so nothing is
            // committed, while a pip in mode 7 passes isPipEditing and commits its geometry. Pip
            // is tried before video here, the reverse of the type order above.
            if (this.getCaptionHandler().hasCaption() && this.isIdleState()) {
                this.getCaptionHandler().onPress();
            } else if (this.getCompoundCaptionHandler().hasCaption() && this.isIdleState()) {
                this.getCompoundCaptionHandler().onPress();
            } else if (this.getStickerHandler().hasSticker() && this.isStickerEditing()) {
                this.getStickerHandler().onPress();
            } else if (this.getPipHandler().hasValidClip() && this.isPipEditing()) {
                this.getPipHandler().commitGeometry();
            } else if (this.getVideoFrameHandler().hasValidClip() && this.isVideoEditing()) {
                this.getVideoFrameHandler().commitGeometry();
            }

            // The background info of the main frame's media, if there is any, goes to the rotate
            // and zoom reports below; it may be null.
            VideoClipFrame frame = this.getVideoFrameHandler().videoFrame;
            if (frame != null) {
                ClipInfo media = frame.media;
                if (media != null) {
                    backgroundInfo = media.getBackgroundInfo();
                }
            }

            // Gesture reports are sent only for the "video" type. With both scale and rotate
            // changed, the first call gets SCALE_AND_ROTATE_CHANGED and the rotate and zoom calls
            // below also run. resetChange then clears the flags, so the next gesture starts from
            // nothing.
            if (Intrinsics.areEqual(type, "video")) {
                if (frame != null && frame.scaleChanged && frame.rotateChanged) {
                    com.google.common.base.m_2.l0("ve_3_12_gesture_video_change", GestureTypeLogger.SCALE_AND_ROTATE_CHANGED);
                } else if (frame != null && frame.scaleChanged) {
                    com.google.common.base.m_2.l0("ve_3_12_gesture_video_change", GestureTypeLogger.SCALE_CHANGED);
                } else if (frame != null && frame.rotateChanged) {
                    com.google.common.base.m_2.l0("ve_3_12_gesture_video_change", GestureTypeLogger.ROTATE_CHANGED);
                }

                if (frame != null && frame.rotateChanged) {
                    com.google.common.base.m_2.l0("ve_3_12_gesture_video_rotate", new BackgroundTypeLogger(backgroundInfo));
                }

                if (frame != null && frame.scaleChanged) {
                    com.google.common.base.m_2.l0("ve_3_12_gesture_video_zoom", new BackgroundOpacityLogger(backgroundInfo));
                }

                if (frame != null) {
                    frame.resetChange();
                }
            }

            // The two flags are cleared whether or not listeners were notified, so one touch
            // release sends at most one onInteractionEnd.
            if (this.dirty || this.pendingRefresh) {
                for (ShotViewListenerAdapter listener : this.getListeners().toArray(new ShotViewListenerAdapter[0])) {
                    listener.onInteractionEnd();
                }
            }

            this.dirty = false;
            this.pendingRefresh = false;
        }
    }

    /**
     * Uses the project's current position; when there is no project or no position value,
     * visibility stays as it was. In none mode the search falls through caption, then pip, then
     * video, and the first item that covers the time sets the strategy and shows the frame. For
     * example, with no caption at the time but a pip that covers it, PipMode is set and the frame
     * is shown.
     */
    public final void updateDrawRectVisibility() {
        MediaEditProject project = this.getTimeline();
        if (project == null) {
            return;
        }
        Long position = (Long) project.positionData.getValue();
        if (position == null) {
            return;
        }
        long time = position.longValue();
        boolean visible = false;
        if (this.isNoneMode()) {
            if (this.getCaptionHandler().isVisibleAt(time) || this.getCompoundCaptionHandler().isActiveAt(time)) {
                visible = true;
            }

            if (visible) {
                this.mDrawRect.setStrategyMode(ShotMode.TextMode);
            }

            this.mDrawRect.setDrawRectVisible(visible);
            if (!visible) {
                boolean inPip = this.getPipHandler().isTimeInClip(time);
                if (inPip) {
                    this.mDrawRect.setStrategyMode(ShotMode.PipMode);
                }

                this.mDrawRect.setDrawRectVisible(inPip);
                if (!inPip) {
                    boolean inVideo = this.getVideoFrameHandler().isTimeInClip(time);
                    if (inVideo) {
                        this.mDrawRect.setStrategyMode(ShotMode.VideoMode);
                    }

                    this.mDrawRect.setDrawRectVisible(inVideo);
                }
            }
        } else if (this.isCreatingMode()) {
            if (this.getCaptionHandler().isVisibleAt(time) || this.getCompoundCaptionHandler().isActiveAt(time)) {
                visible = true;
            }

            this.mDrawRect.setDrawRectVisible(visible);
        } else if (this.isStickerOrVideoMode()) {
            DrawRect drawRect = this.mDrawRect;
            // Sticker in/out points are compared in microseconds.
            long timeUs = time * 1000L;
            // With no sticker selected, visible stays false and the frame is hidden. The range
            // check is inclusive: position 1500 becomes 1,500,000 and passes when the in point is
            // at or below it and the out point at or above it.
            NvsTimelineAnimatedSticker sticker = this.getStickerHandler().animatedSticker;
            if (sticker != null) {
                long inPoint = sticker.getInPoint();
                long outPoint = sticker.getOutPoint();
                if (inPoint <= timeUs && timeUs <= outPoint) {
                    visible = true;
                }
            }

            drawRect.setDrawRectVisible(visible);
        } else if (this.mode == 3) {
            this.mDrawRect.setDrawRectVisible(this.getVideoFrameHandler().isTimeInClip(time));
        } else if (this.isPipMode()) {
            this.mDrawRect.setDrawRectVisible(this.getPipHandler().isTimeInClip(time));
        } else if (this.isScaleRotateMode()) {
            this.mDrawRect.setDrawRectVisible(this.getPipHandler().isTimeInClip(time));
        } else {
            this.mDrawRect.setDrawRectVisible(false);
        }
    }

    /**
     * Besides idling and hiding the frame, this hides the timeStart view held by the video-frame
     * handler's binding.
     */
    public final void resetDrawRect() {
        this.mDrawRect.setStrategyMode(ShotMode.IdleMode);
        this.mDrawRect.setDrawRectVisible(false);
        View tvReset = this.getVideoFrameHandler().binding.timeStart;
        tvReset.setVisibility(View.GONE);
    }

    /**
     * The editing predicates below map modes to what a release may commit: captions in -1 or 0,
     * video in -1 or 3, pip in -1, 7 or 8, stickers in -1, 1 or 2.
     */
    public final boolean isIdleState() {
        return this.isCreatingMode() || this.isNoneMode();
    }

    public final boolean isVideoEditing() {
        return this.mode == 3 || this.isNoneMode();
    }

    public final boolean isPipEditing() {
        return this.isPipMode() || this.isNoneMode() || this.isScaleRotateMode();
    }

    public final boolean isStickerOrVideoMode() {
        int current = this.mode;
        return current == 1 || current == 2;
    }

    public final boolean isStickerEditing() {
        return this.isStickerOrVideoMode() || this.isNoneMode();
    }

    public final boolean isScaleRotateMode() {
        return this.mode == 8;
    }

    public final boolean isNoneMode() {
        return this.mode == -1;
    }

    public final boolean isCreatingMode() {
        return this.mode == 0;
    }

    public final boolean isPipMode() {
        return this.mode == 7;
    }

    /** Maps canonical points to view coordinates; returns null if any point cannot be mapped. */
    public final ArrayList<PointF> mapPointsToView(List<PointF> points) {
        // A null list gives an empty result. If any point cannot be mapped, the method logs and
        // returns null instead of a partial list, so a non-null result has exactly one view point
        // for each input point.
        ArrayList<PointF> result = new ArrayList<>();
        if (points != null) {
            int size = points.size();
            for (int i = 0; i < size; i++) {
                VideoEditBinding binding = this.mBinding;
                PointF mapped = binding.liveWindow.mapCanonicalToView(points.get(i));
                if (mapped == null) {
                    CommonUtils.logMessage("DrawRectHandler", ErrorMessageProvider.THIRD);
                    return null;
                }
                result.add(mapped);
            }
        }

        return result;
    }

    public final ArrayList<ShotViewListenerAdapter> getListeners() {
        // In scale/rotate mode (8) this returns a fresh empty list, so no listener is notified
        // then.
        return this.isScaleRotateMode() ? new ArrayList<>() : this.listeners;
    }

    /**
     * Whichever project is returned may be null; onActionUp and updateDrawRectVisibility do
     * nothing in that case.
     */
    public final MediaEditProject getTimeline() {
        if (this.isSecondaryTimeline) {
            return StreamingProjectManager.pendingProject;
        }
        return StreamingProjectManager.currentProject;
    }

    public final CaptionRectHandler getCaptionHandler() {
        return this.captionHandler;
    }

    /** The compound caption handler, which holds the tapped sub-caption's state. */
    public final CompoundCaptionRectHandler getShotState() {
        return getCompoundCaptionHandler();
    }

    public final CompoundCaptionRectHandler getCompoundCaptionHandler() {
        return this.compoundCaptionHandler;
    }

    public final StickerRectHandler getStickerHandler() {
        return this.stickerHandler;
    }

    public final VideoFrameRectHandler getVideoFrameHandler() {
        return this.videoFrameHandler;
    }

    public final PipRectHandler getPipHandler() {
        return this.pipHandler;
    }

    // The draw rect view's height and redraw under the names LiveWindowViewController uses (full
    // screen wraps the rect, the editor lets it fill the preview).
    public final int getLayoutHeight() {
        return mDrawRect.getLayoutParams().height;
    }

    /**
     * The params are set back through setLayoutParams so that the view lays itself out again;
     * changing height on the params object alone would not.
     */
    public final void setLayoutHeight(int height) {
        android.view.ViewGroup.LayoutParams params = mDrawRect.getLayoutParams();
        params.height = height;
        mDrawRect.setLayoutParams(params);
    }

    /**
     * Same as updateDrawRect: it redraws the frame around the first selected kind.
     */
    public final void refresh() {
        updateDrawRect();
    }
}
