/*
 * Lets the user move, scale and rotate the selected timeline caption by gestures over the live
 * preview, keeping the engine caption, its CaptionInfo model and the DrawRect overlay in step.
 * findCaptionAt hit-tests the captions under a tap. The gesture callbacks onScroll and onTouch
 * then change currentCaption, copy the result into captionInfo, set hasPendingEdit and redraw
 * through updateRectState. onPress and onCancel call commitChange to record the edit for undo.
 * View points are mapped to canonical coordinates through liveWindow, and engine vertices are
 * mapped back to view points through the gesture handler for drawing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.widget.TextView;

import app.databinding.VideoEditBinding;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.SlideScaleHelper;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsTimelineCaption;

import geometry.ErrorReporter;

import history.ClipEffectHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;


import app.util.CommonUtils;

import app.editor.persist.ClipStore;

import core.BeatPosition;

public final class CaptionRectHandler extends BaseShotRectHandler {
    /**
     * Model copy of the caption's translation, scale and rotation. It is updated alongside
     * currentCaption and is the object passed to the undo record.
     */
    public CaptionInfo captionInfo;
    /**
     * The caption the gestures act on. When it is null, onScroll, onTouch, onComplete and
     * updateDrawRect leave the caption untouched.
     */
    public NvsTimelineCaption currentCaption;
    public NvsTimelineCaption pendingCaption;
    /**
     * Used only for non-pinch scaling in onTouch. When it is null, that path leaves the scale
     * unchanged.
     */
    public SlideScaleHelper scaleHelper;
    /**
     * Must be assigned before onTouch runs on a caption that has a text bounding rect, or the
     * access throws an uninitialized-property exception.
     */
    public RotationSnapHelper rotateHelper;

    public CaptionRectHandler(VideoEditBinding videoEditBinding, DrawRect drawRect, DrawRectHandler2 gestureHandler) {
        super(videoEditBinding, drawRect, gestureHandler);
    }

    @Override
    public final void onCancel() {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->onFinishScaleAndRotate";
            Log.i("CaptionRectHandler", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionRectHandler", message);
            }
        }
        commitChange();
    }

    @Override
    public final void onComplete() {
        if (this.currentCaption != null) {
            MediaEditProject activeEditor = getActiveEditor();
            if (activeEditor != null) {
                activeEditor.notifyCaptionChanged();
            }
            updateDrawRect();
        }
    }

    @Override
    public final void onPress() {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = com.mbridge.msdk.dycreator.baseview.a_2.m("method->onActionUp mCurCaption: ", this.currentCaption != null, "CaptionRectHandler");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionRectHandler", message);
            }
        }
        commitChange();
    }

    @Override
    public final void onScroll(PointF prePointF, PointF currentPointF) {
        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        VideoEditBinding videoEditBinding = this.binding;
        // Both points are mapped to canonical space so the offset is in caption units rather than
        // pixels, and a failed mapping drops the move. For example, canonical (10, 20) to (15, 12)
        // gives an offset of (5, -8).
        PointF preCanonical = videoEditBinding.liveWindow.mapViewToCanonical(prePointF);
        if (preCanonical == null) {
            return;
        }
        PointF curCanonical = videoEditBinding.liveWindow.mapViewToCanonical(currentPointF);
        if (curCanonical == null) {
            return;
        }
        PointF offset = new PointF(curCanonical.x - preCanonical.x, curCanonical.y - preCanonical.y);
        NvsCaption nvsCaption = this.currentCaption;
        if (nvsCaption != null) {
            this.hasPendingEdit = true;
            nvsCaption.translateCaption(offset);
            BaseCaptionInfo captionInfo = this.captionInfo;
            if (captionInfo != null) {
                PointF captionTranslation = captionInfo.getCaptionTranslation();
                if (captionTranslation != null) {
                    // The same offset is added to the stored translation so the model follows the
                    // engine caption.
                    captionTranslation.offset(offset.x, offset.y);
                }
            }
            updateRectState();
            MediaEditProject activeEditor = getActiveEditor();
            if (activeEditor != null) {
                activeEditor.notifyCaptionChanged();
            }
        }
    }

    @Override
    public final boolean onTouch(float scaleFactor, float rotateFactor, PointF throughPointF, boolean isScale) {
        VideoEditBinding videoEditBinding = this.binding;
        PointF canonicalPoint = videoEditBinding.liveWindow.mapViewToCanonical(throughPointF);
        boolean result = true;
        if (canonicalPoint == null) {
            return true;
        }
        DrawRectHandler2 handler = this.gestureHandler;
        boolean scaleAccepted = true;
        NvsCaption nvsCaption = this.currentCaption;
        if (nvsCaption != null) {
            this.hasPendingEdit = true;
            // A pinch scales directly. Otherwise the slide helper, sized to the fitted video,
            // turns scaleFactor into a factor from the caption's view-space corners and rotation.
            // Its second value says whether the scale was accepted.
            if (isScale) {
                nvsCaption.scaleCaption(scaleFactor, canonicalPoint);
            } else {
                SlideScaleHelper slideScaleHelper = this.scaleHelper;
                if (slideScaleHelper != null) {
                    BeatPosition fittedSize = getFittedSize();
                    int fittedWidth = ((Number) fittedSize.getFirst()).intValue();
                    int fittedHeight = ((Number) fittedSize.getSecond()).intValue();
                    slideScaleHelper.viewWidth = fittedWidth;
                    slideScaleHelper.viewHeight = fittedHeight;
                    // Invalid or unmappable vertices skip the slide scale entirely, leaving
                    // scaleAccepted true.
                    if (ErrorReporter.isValid(nvsCaption.getBoundingRectangleVertices())) {
                        ArrayList viewPoints = handler.mapPointsToView(nvsCaption.getBoundingRectangleVertices());
                        if (viewPoints != null) {
                            BeatPosition slideScaleFactor = slideScaleHelper.getSlideScaleFactor(viewPoints, nvsCaption.getRotationZ(), scaleFactor);
                            scaleAccepted = ((Boolean) slideScaleFactor.getSecond()).booleanValue();
                            nvsCaption.scaleCaption(((Number) slideScaleFactor.getFirst()).floatValue(), canonicalPoint);
                        }
                    }
                }
            }
            RectF textBoundingRect = nvsCaption.getTextBoundingRect();
            if (textBoundingRect != null) {
                float rotationZ = nvsCaption.getRotationZ();
                RotationSnapHelper rotationSnapHelper = this.rotateHelper;
                if (rotationSnapHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capRotateHelper");
                    throw null;
                }
                // The raw rotateFactor is weighted by a snap factor for the current angle, and
                // snapRotation may then pull the target onto a snap angle.
                float snapFactor = RotationSnapHelper.getSnapFactor(rotationZ) * rotateFactor;
                float targetRotation = rotationZ + snapFactor;
                RotationSnapHelper snapHelper = this.rotateHelper;
                if (snapHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capRotateHelper");
                    throw null;
                }
                // snapRotation returns an absolute angle, and rotateCaption receives only the
                // difference from rotationZ. For example, 30 to 45 rotates the caption by 15.
                float snapRotation = snapHelper.snapRotation(targetRotation, snapFactor);
                // Rotate around the center of the text bounds.
                nvsCaption.rotateCaption(snapRotation - rotationZ, new PointF((textBoundingRect.left + textBoundingRect.right) / 2.0f, (textBoundingRect.top + textBoundingRect.bottom) / 2.0f));
                float scaleX = nvsCaption.getScaleX();
                TextView tvVideoScaleRotateInfo = videoEditBinding.valueText;
                Intrinsics.checkNotNullExpressionValue(tvVideoScaleRotateInfo, "tvVideoScaleRotateInfo");
                app.util3.CommonUtils.showRotationLabel(tvVideoScaleRotateInfo, snapRotation, scaleX);
            }
            // Values are read back from the engine after both scale and rotate, so the model
            // matches what was actually applied.
            BaseCaptionInfo captionInfo = this.captionInfo;
            if (captionInfo != null) {
                captionInfo.setScaleX(nvsCaption.getScaleX());
                captionInfo.setScaleY(nvsCaption.getScaleY());
                captionInfo.setRotationZ(nvsCaption.getRotationZ());
            }
            updateRectState();
            MediaEditProject activeEditor = getActiveEditor();
            if (activeEditor != null) {
                activeEditor.notifyCaptionChanged();
            }
            // False only when the slide helper rejected the scale. A missing canonical point or
            // caption reports true.
            result = scaleAccepted;
        }
        return result;
    }

    public final boolean hasCaption() {
        return this.currentCaption != null;
    }

    /** The time is given in milliseconds, the caption's in and out points in microseconds. */
    public final boolean isVisibleAt(long timeMs) {
        // For example, 2500 ms becomes 2,500,000 µs, which is visible for a caption with in point
        // 2,000,000 and out point 3,000,000. Both ends are inclusive, and a null caption is never
        // visible.
        long timeUs = timeMs * 1000;
        NvsTimelineCaption nvsTimelineCaption = this.currentCaption;
        return nvsTimelineCaption != null && timeUs <= nvsTimelineCaption.getOutPoint() && nvsTimelineCaption.getInPoint() <= timeUs;
    }

    public final void updateRectState() {
        this.drawRect.setStrategyMode(ShotMode.TextMode);
        updateDrawRect();
        MediaEditProject activeEditor = getActiveEditor();
        if (activeEditor != null) {
            Long position = (Long) activeEditor.positionData.getValue();
            // A null position leaves the overlay's visibility as it was.
            if (position == null) {
                return;
            } else {
                this.drawRect.setDrawRectVisible(isVisibleAt(position.longValue()));
            }
        }
    }

    public final void commitChange() {
        MediaEditProject activeEditor = getActiveEditor();
        if (activeEditor != null) {
            BaseCaptionInfo baseCaptionInfo = this.captionInfo;
            // With an editor but no captionInfo, the method returns before hasPendingEdit is
            // cleared, so the flag carries over.
            if (baseCaptionInfo == null) {
                return;
            }
            // An edit is recorded only after a gesture changed something, outside single-track
            // mode, and for captions with no keyframes. The list change is stored before the undo
            // entry.
            if (this.hasPendingEdit && !activeEditor.isSingleTrackMode() && baseCaptionInfo.getKeyframeList().isEmpty()) {
                ClipStore.recordCaptionListChange(CollectionsKt.listOf(baseCaptionInfo));
                ClipEffectHelper.recordUndo(UndoType.TextGeometryChanged, CollectionsKt.listOf(baseCaptionInfo));
            }
        }
        // Reached when there is no active editor or after the check above, so the next gesture
        // starts without a pending edit.
        this.hasPendingEdit = false;
    }

    /** Searches the captions from the topmost down; dirty captions are skipped when requested. */
    public final NvsTimelineCaption findCaptionAt(PointF point, boolean skipDirty) {
        MediaEditProject activeEditor = getActiveEditor();
        if (activeEditor == null) {
            return null;
        }
        List captions = activeEditor.getCaptions();
        if (captions == null) {
            return null;
        }
        // Walks from the last index down, so the caption drawn on top wins when captions overlap.
        for (int index = captions.size() - 1; index >= 0; index--) {
            NvsTimelineCaption nvsTimelineCaption = (NvsTimelineCaption) captions.get(index);
            if (!skipDirty || !activeEditor.dirtySet.contains(nvsTimelineCaption)) {
                if (nvsTimelineCaption.hasKeyframeList("Caption TransX")) {
                    // For keyframed captions, the keyframe time is set to the playhead minus the
                    // in point so the vertices reflect the current animated position. For example,
                    // a playhead of 5,000,000 µs and an in point of 3,000,000 give 2,000,000.
                    nvsTimelineCaption.setCurrentKeyFrameTime(activeEditor.getTimelinePositionUs() - nvsTimelineCaption.getInPoint());
                }
                if (!ErrorReporter.isValid(nvsTimelineCaption.getBoundingRectangleVertices())) {
                    // A caption with an invalid vertex list is skipped and the search goes on to
                    // the next caption.
                    continue;
                }
                List<PointF> boundingRectangleVertices = nvsTimelineCaption.getBoundingRectangleVertices();
                ArrayList viewPoints = this.gestureHandler.mapPointsToView(boundingRectangleVertices);
                // The tap point is truncated to whole pixels before the polygon test, and a hit
                // draws the frame before returning.
                if (ErrorReporter.isPointInside((int) point.x, (int) point.y, viewPoints)) {
                    this.drawRect.setDrawRect(viewPoints, 0, getFittedSize(), 0, EmptyList.INSTANCE);
                    return nvsTimelineCaption;
                }
            }
        }
        return null;
    }

    /** Redraws the frame around the caption after its keyframe time moved. */
    public final void updateCaption() {
        updateDrawRect();
    }

    public final void updateDrawRect() {
        NvsCaption nvsCaption = this.currentCaption;
        if (nvsCaption == null) {
            return;
        }
        List<PointF> boundingRectangleVertices = nvsCaption.getBoundingRectangleVertices();
        // Fewer than four vertices can't form the frame, so the redraw is skipped and an error is
        // logged.
        if (boundingRectangleVertices != null && boundingRectangleVertices.size() >= 4) {
            this.drawRect.setDrawRect(this.gestureHandler.mapPointsToView(boundingRectangleVertices), 0, getFittedSize(), 0, EmptyList.INSTANCE);
        } else {
            CommonUtils.logError("CaptionRectHandler", ErrorMessageProvider.FIRST);
        }
    }
}
