package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.util.Log;
import android.widget.TextView;

import core.BeatPosition;
import app.editor.persist.ClipStore;
import app.effect.ClipEffectHelper;
import app.geometry.ErrorReporter;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.SlideScaleHelper;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import app.databinding.VideoEditBinding;

import java.util.ArrayList;
import java.util.List;


/**
 * Handles the draw rect and the drag, scale and rotate gestures of a compound caption,
 * a timeline object that contains one or more sub-captions.
 */
public final class CompoundCaptionRectHandler extends BaseShotRectHandler {

    public CompoundCaptionRectHandler(VideoEditBinding binding, DrawRect drawRect, DrawRectHandler2 drawRectHandler2) {
        super(binding, drawRect, drawRectHandler2);
    }

    // ------------------------------------------------------------------ //
    //  State
    // ------------------------------------------------------------------ //

    /** The currently active compound caption object being manipulated. */
    public NvsTimelineCompoundCaption compoundCaption;

    /** Compared with [compoundCaption] when the draw rect is tapped again. */
    public NvsTimelineCompoundCaption lastCompoundCaption;

    /** The model paired with [compoundCaption]. */
    public CompoundCaptionInfo captionInfo;

    /** Index of the currently focused sub-caption within the compound object. */
    public int selectedCaptionIndex;

    /**
     * Computes the scale factor of slide gestures.
     * Sized to the preview on each gesture.
     */
    public SlideScaleHelper scaleRotateHelper;

    /** Adjusts the rotation of rotate gestures. */
    public RotationSnapHelper capRotateHelper;

    // ------------------------------------------------------------------ //
    //  Gesture callbacks
    // ------------------------------------------------------------------ //

    @Override
    public final void onComplete() {
        if (compoundCaption != null) {
            MediaEditProject mediaEditProject = getActiveEditor();
            if (mediaEditProject != null) {
                mediaEditProject.notifyCaptionChanged();
            }
            refreshBounds();
        }
    }

    /** Commits a pending geometry change when the finger is lifted. */
    @Override
    public final void onPress() {
        if (CommonUtils.isLevelEnabled(4)) {
            String str = com.mbridge.msdk.dycreator.baseview.a_2.m("method->onActionUp mCurCaption: ",
                    this.compoundCaption != null, "CompoundCaptionRectHandler");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CompoundCaptionRectHandler", str);
            }
        }
        commitGeometryChange();
    }

    /**
     * Translates the compound caption by the delta between two view positions, both mapped
     * to canonical space.
     */
    @Override
    public final void onScroll(PointF prePointF, PointF curPointF) {
        // Both points are mapped to canonical space, and the drag is dropped if either mapping
        // returns null. The delta is then the same unit the caption is moved in. Example: prev
        // (100, 50) and cur (130, 40) give a delta of (30, -10).
        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        VideoEditBinding videoEditBinding = this.binding;
        PointF prePointFC = videoEditBinding.liveWindow.mapViewToCanonical(prePointF);
        if (prePointFC == null) {
            return;
        }
        PointF curPointF1 = videoEditBinding.liveWindow.mapViewToCanonical(curPointF);
        if (curPointF1 == null) {
            return;
        }

        PointF delta = new PointF(curPointF1.x - prePointFC.x, curPointF1.y - prePointFC.y);
        NvsCompoundCaption compoundCaption = this.compoundCaption;
        if (compoundCaption == null) {
            return;
        }

        // The flag is set before the move, so a later onActionUp or onFinishScaleAndRotate commits
        // this drag.
        this.hasPendingEdit = true;
        compoundCaption.translateCaption(delta);

        // The model translation is offset by the same delta as the timeline object so the two stay
        // in step. A model without a translation is left as it is.
        BaseCaptionInfo info = this.captionInfo;
        if (info != null) {
            PointF captionTranslation = info.getCaptionTranslation();
            if (captionTranslation != null) {
                captionTranslation.offset(delta.x, delta.y);
            }
        }
        updateDrawRect();
        MediaEditProject mediaEditProject = getActiveEditor();
        if (mediaEditProject != null) {
            mediaEditProject.notifyCaptionChanged();
        }
    }

    @Override
    public final void onCancel() {
        if (CommonUtils.isLevelEnabled(4)) {
            String str = "method->onFinishScaleAndRotate";
            Log.i("CompoundCaptionRectHandler", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CompoundCaptionRectHandler", str);
            }
        }
        commitGeometryChange();
    }

    /**
     * Applies a scale and rotate gesture to the compound caption.
     * Slide scaling goes through [SlideScaleHelper], the rotation through [RotationSnapHelper].
     *
     * @return `false` when the slide scale helper reports that scaling can't go on.
     */
    @Override
    public final boolean onTouch(float scale, float deltaRotate, PointF point, boolean isScale) {
        // Returns true, so the gesture is not stopped, when the point can't be mapped or no
        // compound caption is selected.
        VideoEditBinding videoEditBinding = this.binding;
        PointF viewToCanonical = videoEditBinding.liveWindow.mapViewToCanonical(point);
        boolean canScale = true;
        if (viewToCanonical == null) {
            return true;
        }
        DrawRectHandler2 drawRectHandler2 = this.gestureHandler;
        drawRectHandler2.getClass();
        NvsCompoundCaption caption = this.compoundCaption;
        if (caption == null) {
            return true;
        }
        this.hasPendingEdit = true;
        // A pinch applies the raw scale around the touch point. Other scaling goes through the
        // slide helper, which is resized to the fitted preview size on every call.
        if (isScale) {
            caption.scaleCaption(scale, viewToCanonical);
        } else {
            SlideScaleHelper slideScaleHelper = this.scaleRotateHelper;
            if (slideScaleHelper != null) {
                BeatPosition fitSize = getFittedSize();
                int dw = ((Number) fitSize.getFirst()).intValue();
                int dh = ((Number) fitSize.getSecond()).intValue();
                slideScaleHelper.viewWidth = dw;
                slideScaleHelper.viewHeight = dh;
                // The slide factor is computed from the view-space corners and the current
                // rotation. Its second value decides the return value. If the corners are empty or
                // can't be mapped, no scale is applied and the gesture still returns true.
                if (ErrorReporter.isNotEmpty(caption.getCompoundBoundingVertices(2))) {
                    ArrayList mapPointsToView = drawRectHandler2.mapPointsToView(caption.getCompoundBoundingVertices(2));
                    if (mapPointsToView != null) {
                        // Returns pair: (scale factor, canScale)
                        BeatPosition beatPosition = slideScaleHelper.getSlideScaleFactor(mapPointsToView, caption.getRotationZ(), scale);
                        canScale = (Boolean) beatPosition.getSecond();
                        caption.scaleCaption(((Number) beatPosition.getFirst()).floatValue(), viewToCanonical);
                    }
                }
            }
        }
        // Rotation, the rotation label and the model sync only run when the caption reports
        // exactly four corners. Otherwise any scale applied above reaches the caption but not
        // captionInfo.
        List<PointF> compoundBoundingVertices2 = caption.getCompoundBoundingVertices(2);
        if (compoundBoundingVertices2 != null && compoundBoundingVertices2.size() == 4) {
            float rotationZ = caption.getRotationZ();
            // A null capRotateHelper ends the gesture with an exception instead of skipping
            // rotation.
            if (this.capRotateHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("capRotateHelper");
                throw null;
            }
            // The raw rotate delta is weighted by a factor taken from the current angle, and the
            // snap helper then gets the proposed angle. rotateCaption takes a relative angle, so
            // the current angle is subtracted again. Example: at 30 with a snapped result of 45,
            // the caption turns by 15.
            float snapDelta = RotationSnapHelper.getSnapFactor(rotationZ) * deltaRotate;
            float snapFactor = rotationZ + snapDelta;
            RotationSnapHelper rotationSnapHelper2 = this.capRotateHelper;
            if (rotationSnapHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("capRotateHelper");
                throw null;
            }
            float snapRotation = rotationSnapHelper2.snapRotation(snapFactor, snapDelta);
            // Rotate around the centre of the bounding box
            PointF centerPoint = new PointF((compoundBoundingVertices2.get(0).x + compoundBoundingVertices2.get(2).x) / 2.0f, (compoundBoundingVertices2.get(0).y + compoundBoundingVertices2.get(2).y) / 2.0f);
            caption.rotateCaption(snapRotation - rotationZ, centerPoint);
            float scaleX = caption.getScaleX();
            TextView tvVideoScaleRotateInfo = videoEditBinding.valueText;
            Intrinsics.checkNotNullExpressionValue(tvVideoScaleRotateInfo, "tvVideoScaleRotateInfo");
            app.util3.CommonUtils.showRotationLabel(tvVideoScaleRotateInfo, snapRotation, scaleX);
            // Sync transform values to the model
            BaseCaptionInfo captionInfo = this.captionInfo;
            if (captionInfo != null) {
                captionInfo.setScaleX(caption.getScaleX());
                captionInfo.setScaleY(caption.getScaleY());
                captionInfo.setRotationZ(caption.getRotationZ());
            }
            updateDrawRect();
            MediaEditProject mediaEditProject = getActiveEditor();
            if (mediaEditProject != null) {
                mediaEditProject.notifyCaptionChanged();
            }
        }
        return canScale;
    }

    // ------------------------------------------------------------------ //
    //  Public state accessors
    // ------------------------------------------------------------------ //

    /** The focused sub-caption's index (getSelectedCaptionIndex), as the caption tap listener reads it. */
    public final int getSubIndex() {
        return getSelectedCaptionIndex();
    }

    /** Returns the currently selected sub-caption index, defaulting to 0 if not yet set. */
    public final int getSelectedCaptionIndex() {
        // -1 means no sub-caption is focused. Reading it in that state logs an error and stores 0,
        // so later reads return 0 without logging.
        if (this.selectedCaptionIndex == -1) {
            CommonUtils.logError("CompoundCaptionRectHandler", new SelectedSubCaptionIndexMessage(this));
            this.selectedCaptionIndex = 0;
        }
        return this.selectedCaptionIndex;
    }

    /** Deselects the compound caption and resets the sub-caption index. */
    public final void clearSelection() {
        // lastCompoundCaption and captionInfo are kept, so a later tap can still compare against
        // the previous object.
        this.compoundCaption = null;
        this.selectedCaptionIndex = -1;
    }

    /** Returns `true` if there is currently a compound caption selected. */
    public final boolean hasCaption() {
        return this.compoundCaption != null;
    }

    /** Returns `true` if [timeMs] falls within the time range of the current compound caption. */
    public final boolean isActiveAt(long timeMs) {
        // timeMs is multiplied by 1000 before the comparison with the in and out points, and both
        // ends are inclusive. Example: 2500 becomes 2,500,000. With no caption selected, the
        // result is always false.
        long j = timeMs * 1000;
        NvsTimelineCompoundCaption nvsTimelineCompoundCaption = this.compoundCaption;
        if (nvsTimelineCompoundCaption != null) {
            long inPoint = nvsTimelineCompoundCaption.getInPoint();
            long outPoint = nvsTimelineCompoundCaption.getOutPoint();
            if (j <= outPoint && inPoint <= j) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ //
    //  Internal draw / sync helpers
    // ------------------------------------------------------------------ //

    /** Redraws the frame around the caption after its keyframe time moved. */
    public final void updateCaption() {
        updateDrawRect();
    }

    /**
     * Switches the draw rect to text mode, refreshes its bounds and shows it only while the
     * playhead is inside the current compound caption.
     */
    public final void updateDrawRect() {
        ShotMode shotMode = ShotMode.TextMode;
        DrawRect currentRect = this.drawRect;
        currentRect.setStrategyMode(shotMode);
        // Bounds are refreshed before visibility is decided. When the position value is null, the
        // rect keeps its previous visibility.
        refreshBounds();
        MediaEditProject mediaEditProject = getActiveEditor();
        if (mediaEditProject != null) {
            Number number = (Long) mediaEditProject.positionData.d();
            if (number == null) {
                return;
            }
            currentRect.setDrawRectVisible(isActiveAt(number.longValue()));
        }
    }

    /**
     * Updates the selected index and passes both the compound and per-caption vertices to the
     * shared [DrawRect].
     */
    public final void updateBounds(int captionIndex, ArrayList compoundBounds, List individualBounds) {
        if (this.selectedCaptionIndex != captionIndex) {
            this.selectedCaptionIndex = captionIndex;
        }
        BeatPosition beatPosition = getFittedSize();
        this.drawRect.setDrawRect(compoundBounds, 0, beatPosition, captionIndex, individualBounds);
    }

    /**
     * Saves a pending geometry change of a caption without keyframes and records it for undo,
     * then clears the pending flag.
     */
    public final void commitGeometryChange() {
        // A change is saved and made undoable only if an edit is pending, the project is not in
        // single-track mode and the caption has no keyframes. The caption list change is recorded
        // before the undo entry.
        BaseCaptionInfo captionInfo;
        MediaEditProject mediaEditProject = getActiveEditor();
        if (mediaEditProject != null && (captionInfo = this.captionInfo) != null) {
            if (this.hasPendingEdit && !mediaEditProject.isSingleTrackMode() && captionInfo.getKeyframeList().isEmpty()) {
                ClipStore.recordCaptionListChange(CollectionsKt.listOf(captionInfo));
                ClipEffectHelper.recordUndo(UndoType.TextGeometryChanged, CollectionsKt.listOf(captionInfo));
            }
        }
        // The pending flag is cleared on every path, including when there is no editor or model,
        // so a skipped commit is not retried later.
        this.hasPendingEdit = false;
    }

    // ------------------------------------------------------------------ //
    //  Hit-testing
    // ------------------------------------------------------------------ //

    /**
     * Tests whether [point] falls inside the outer bounding box of a compound caption at the
     * current timeline position.
     * <p>
     * Iterates compound captions from the last to the first, mapping each one's corner vertices
     * to view coordinates before the containment test.
     * </p>
     *
     * @return The first matching [NvsTimelineCompoundCaption], or `null`.
     */
    public final NvsTimelineCompoundCaption findCaptionAt(PointF point) {
        MediaEditProject mediaEditProject = getActiveEditor();
        if (mediaEditProject == null) return null;
        Boolean engineReady = mediaEditProject.checkEnabled();
        List<NvsTimelineCompoundCaption> captions;
        // When checkEnabled returns null, no captions are looked up and the method returns null.
        if (engineReady != null) {
            engineReady.booleanValue();
            captions = mediaEditProject.getTimeline().getCompoundCaptionsByTimelinePosition(mediaEditProject.getTimelinePositionUs());
        } else {
            captions = null;
        }
        if (captions == null) {
            return null;
        }
        // The list is walked from the end, so later entries win when boxes overlap. A caption with
        // empty corners is skipped and the search goes on with earlier entries.
        for (int i = captions.size() - 1; i >= 0; i--) {
            NvsTimelineCompoundCaption nvsTimelineCompoundCaption = captions.get(i);
            List<PointF> compoundBoundingVertices = nvsTimelineCompoundCaption.getCompoundBoundingVertices(2);
            if (!ErrorReporter.isNotEmpty(compoundBoundingVertices)) {
                continue;
            }
            DrawRectHandler2 drawRectHandler2 = this.gestureHandler;
            ArrayList mapPointsToView = drawRectHandler2.mapPointsToView(compoundBoundingVertices);
            // The touch point is truncated to int pixels before the polygon test.
            if (ErrorReporter.isPointInPolygon((int) point.x, (int) point.y, mapPointsToView)) {
                // Collect the bounds of each sub-caption
                ArrayList arrayList = new ArrayList();
                int captionCount = nvsTimelineCompoundCaption.getCaptionCount();
                for (int i2 = 0; i2 < captionCount; i2++) {
                    arrayList.add(drawRectHandler2.mapPointsToView(nvsTimelineCompoundCaption.getCaptionBoundingVertices(i2, 0)));
                }
                // A hit always resets the focused sub-caption to index 0 and redraws with every
                // sub-caption box.
                updateBounds(0, mapPointsToView, arrayList);
                return nvsTimelineCompoundCaption;
            }
        }
        return null;
    }

    /**
     * Finds which individual sub-caption within [compoundCaption] is at [point].
     *
     * @return The 0-based sub-caption index, or -1 if no match.
     */
    public final int findCaptionIndexAt(PointF point) {
        // Sub-captions are tested in index order, and the first box that contains the point wins.
        // On a hit, the draw rect is redrawn with that index focused.
        NvsCompoundCaption compoundCaption = this.compoundCaption;
        if (compoundCaption != null) {
            int captionCount = compoundCaption.getCaptionCount();
            for (int i = 0; i < captionCount; i++) {
                List<PointF> captionBoundingVertices = compoundCaption.getCaptionBoundingVertices(i, 0);
                DrawRectHandler2 drawRectHandler2 = this.gestureHandler;
                ArrayList mapPointsToView = drawRectHandler2.mapPointsToView(captionBoundingVertices);
                if (ErrorReporter.isPointInPolygon((int) point.x, (int) point.y, mapPointsToView)) {
                    List<PointF> compoundBoundingVertices = compoundCaption.getCompoundBoundingVertices(2);
                    ArrayList mapPointsToView2 = drawRectHandler2.mapPointsToView(compoundBoundingVertices);
                    ArrayList arrayList2 = new ArrayList();
                    int captionCount2 = compoundCaption.getCaptionCount();
                    for (int i2 = 0; i2 < captionCount2; i2++) {
                        arrayList2.add(drawRectHandler2.mapPointsToView(compoundCaption.getCaptionBoundingVertices(i2, 0)));
                    }
                    updateBounds(i, mapPointsToView2, arrayList2);
                    return i;
                }
            }
            // -1 is returned both when no sub-caption box contains the point and when no compound
            // caption is selected.
            return -1;
        }
        return -1;
    }

    // ------------------------------------------------------------------ //
    //  Helpers
    // ------------------------------------------------------------------ //

    /**
     * Refreshes the border to match the current compound caption's bounding box and the
     * bounds of its sub-captions.
     */
    public final void refreshBounds() {
        NvsCompoundCaption compoundCaption = this.compoundCaption;
        if (compoundCaption == null) return;
        List<PointF> compoundBoundingVertices = compoundCaption.getCompoundBoundingVertices(2);
        // With fewer than four corners, an error is logged and the draw rect keeps its last
        // bounds.
        if (compoundBoundingVertices == null || compoundBoundingVertices.size() < 4) {
            CommonUtils.logError("CompoundCaptionRectHandler", ErrorMessageProvider.SECOND);
            return;
        }
        DrawRectHandler2 drawRectHandler2 = this.gestureHandler;
        ArrayList mapPointsToView = drawRectHandler2.mapPointsToView(compoundBoundingVertices);
        // Also refresh all sub-caption bounds
        ArrayList arrayList = new ArrayList();
        int captionCount = compoundCaption.getCaptionCount();
        for (int i = 0; i < captionCount; i++) {
            arrayList.add(drawRectHandler2.mapPointsToView(compoundCaption.getCaptionBoundingVertices(i, 0)));
        }
        // The stored index is passed through unchanged, including -1 when no sub-caption is
        // focused.
        updateBounds(this.selectedCaptionIndex, mapPointsToView, CollectionsKt.toList(arrayList));
    }
}
