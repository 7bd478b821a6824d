/*
 * Handles the selected animated sticker. It picks the sticker from a tap, applies drag, scale and
 * rotate gestures through the sticker's own translate, scale and rotate calls in canonical
 * coordinates, and draws its bounding rectangle. Gesture callbacks set hasPendingEdit, change the
 * sticker, redraw through updateDrawRect and notify the project. onPress and onCancel call
 * commitGeometry, which saves the project and records a StickerGeometryChanged undo snapshot only
 * for a pending edit outside single-track mode. stickerRotateHelper must be assigned before
 * onTouch runs. getStickerType throws for unknown or missing sticker info, and that error passes
 * up through findStickerAt, updateBoundingRect and updateDrawRect.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.SlideScaleHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.mbridge.msdk.dycreator.baseview.a_2;

import app.databinding.VideoEditBinding;
import app.sticker2.CustomSticker;
import app.util.CommonUtils;
import geometry.ErrorReporter;
import core.BeatPosition;
import text.StringFormatter;
import history.UndoRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.EmptyList;

/**
 * 贴纸模式的选中框处理器。
 * <p>
 * 通过 {@link NvsTimelineAnimatedSticker} 的原生接口处理几何变换和拾取。
 * </p>
 */
public final class StickerRectHandler extends BaseShotRectHandler {

    /** 当前选中的贴纸 */
    @Nullable
    public NvsTimelineAnimatedSticker animatedSticker;
    /** 贴纸缩放辅助器 */
    @Nullable
    public SlideScaleHelper stickerScaleHelper;
    /** 贴纸旋转辅助器 */
    @Nullable
    public RotationSnapHelper stickerRotateHelper;

    public StickerRectHandler(@NonNull VideoEditBinding binding,
                              @NonNull DrawRect drawRect,
                              @NonNull DrawRectHandler2 gestureHandler) {
        super(binding, drawRect, gestureHandler);
    }

    // ==================== 生命周期 ====================

    /**
     * 判断当前模式是否持有选中的 Sticker。
     *
     * @return true 表示当前模式持有选中的 Sticker
     */
    public final boolean hasSticker() {
        // True only when a sticker is selected; animatedSticker is not cleared anywhere in this
        // class.
        return animatedSticker != null;
    }

    // ==================== 事件处理 ====================

    @Override
    public final void onPress() {
        boolean isLogEnabled = CommonUtils.isLevelEnabled(Log.INFO);
        if (isLogEnabled) {
            String msg = a_2.m("method->onActionUp mCurAnimateSticker: ", animatedSticker != null,
                    "StickerRectHandler");
            // Unlike onCancel, this path makes no Log.i call; the message reaches LogHelper only
            // when debugEnabled is true.
            if (CommonUtils.debugEnabled) {
                LogHelper.info("StickerRectHandler", msg);
            }
        }
        // 提交几何状态
        commitGeometry();
    }

    @Override
    public final boolean onTouch(float ds, float da, @NonNull PointF touchPoint, boolean isScaleRotate) {
        // If the touch point cannot be mapped into canonical coordinates, the gesture is ignored
        // and true is returned.
        PointF canonicalFingerPoint = binding.liveWindow.mapViewToCanonical(touchPoint);
        boolean undo = true;
        if (canonicalFingerPoint == null) {
            return true;
        }

        NvsTimelineAnimatedSticker animatedSticker = this.animatedSticker;
        if (animatedSticker != null) {
            hasPendingEdit = true;
            if (isScaleRotate) {
                // In scale/rotate mode, ds is applied directly as the scale factor around the
                // finger point.
                animatedSticker.scaleAnimatedSticker(ds, canonicalFingerPoint);
            } else {
                SlideScaleHelper stickerScaleHelper = this.stickerScaleHelper;
                if (stickerScaleHelper != null) {
                    // The helper's view size is refreshed on every touch, so its calculation uses
                    // the current fitted preview size.
                    BeatPosition fittedSize = getFittedSize();
                    int viewWidth = ((Number) fittedSize.getFirst()).intValue();
                    int viewHeight = ((Number) fittedSize.getSecond()).intValue();
                    stickerScaleHelper.viewWidth = viewWidth;
                    stickerScaleHelper.viewHeight = viewHeight;

                    if (ErrorReporter.isValidVertices(animatedSticker.getBoundingRectangleVertices())) {
                        ArrayList<PointF> mappedVertices = gestureHandler.mapPointsToView(animatedSticker.getBoundingRectangleVertices());
                        if (mappedVertices != null) {
                            float midFactor = animatedSticker.getRotationZ();
                            // The helper returns a pair: the first value is the scale factor
                            // applied below, and the second is the boolean this method returns.
                            BeatPosition scaleResult = stickerScaleHelper.getSlideScaleFactor(mappedVertices, midFactor, ds);
                            undo = (Boolean) scaleResult.getSecond();
                            animatedSticker.scaleAnimatedSticker(((Number) scaleResult.getFirst()).floatValue(), canonicalFingerPoint);
                        }
                    }
                }
            }

            float originalRotation = animatedSticker.getRotationZ();
            RotationSnapHelper stickerRotateHelper = this.stickerRotateHelper;
            if (stickerRotateHelper == null) {
                // When this throws, the scale step above has already been applied to the sticker.
                throw new UninitializedPropertyAccessException("stickerRotateHelper");
            }
            // Worked example: with originalRotation 10, a snap factor of 1 and da 5, the candidate
            // angle is 15. If snapRotation returns 15, rotateOffset is 5. If it snaps to 0
            // instead, rotateOffset is -10, which turns the sticker back to 0.
            float snappedDa = RotationSnapHelper.getSnapFactor(originalRotation) * da;
            float rotationAngle = originalRotation + snappedDa;

            float snappedRotation = stickerRotateHelper.snapRotation(rotationAngle, snappedDa);

            float rotateOffset = snappedRotation - originalRotation;

            // Rotation, the label and the redraw happen only while the sticker reports bounding
            // vertices.
            if (animatedSticker.getBoundingRectangleVertices() != null) {
                animatedSticker.rotateAnimatedSticker(rotateOffset);
                float scale = animatedSticker.getScale();
                TextView tvInfo = binding.valueText;
                // The label shows the snapped angle rather than the raw one, together with the
                // current scale.
                app.util3.CommonUtils.showRotationLabel(tvInfo, snappedRotation, scale);

                updateDrawRect();

                MediaEditProject proj = getActiveEditor();
                if (proj != null) {
                    proj.notifyStickerChanged();
                }
            }
        }
        // The result stays true unless the slide-scale path set it.
        return undo;
    }

    @Override
    public final void onCancel() {
        boolean isLogEnabled = CommonUtils.isLevelEnabled(Log.INFO);
        if (isLogEnabled) {
            String msg = "method->onFinishScaleAndRotate";
            Log.i("StickerRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("StickerRectHandler", msg);
            }
        }
        // 提交几何状态
        commitGeometry();
    }

    @Override
    public final void onComplete() {
        // 仅刷新 UI，不提交
        if (animatedSticker != null) {
            MediaEditProject proj = getActiveEditor();
            if (proj != null) {
                proj.notifyStickerChanged();
            }
            updateBoundingRect();
        }
    }

    /**
     * 滚动事件（单指拖动贴纸）。
     * <p>
     * 直接调用 {@link NvsTimelineAnimatedSticker#translateAnimatedSticker(PointF)}。
     * </p>
     *
     * @param oldPoint 上一次触点
     * @param newPoint 当前触点
     */
    @Override
    public final void onScroll(@NonNull PointF oldPoint, @NonNull PointF newPoint) {
        PointF oldPointF = binding.liveWindow.mapViewToCanonical(oldPoint);
        if (oldPointF == null) {
            return;
        }
        PointF newPointF = binding.liveWindow.mapViewToCanonical(newPoint);
        if (newPointF == null) {
            return;
        }
        // The delta is computed in canonical coordinates. For example, old (100,200) and new
        // (110,195) give (10,-5).
        PointF dtPointF = new PointF(newPointF.x - oldPointF.x, newPointF.y - oldPointF.y);

        NvsTimelineAnimatedSticker sticker = animatedSticker;
        if (sticker != null) {
            hasPendingEdit = true;
            sticker.translateAnimatedSticker(dtPointF);
            updateDrawRect();
            MediaEditProject proj = getActiveEditor();
            if (proj != null) {
                proj.notifyStickerChanged();
            }
        }
    }

    // ==================== 拾取功能 ====================

    /**
     * 查找触摸点命中的贴纸并更新 DrawRect。
     *
     * @param point 触摸坐标（View 坐标系）
     * @return 命中返回 Sticker，否则返回 null
     */
    @Nullable
    public final NvsTimelineAnimatedSticker findStickerAt(@NonNull PointF point) {
        MediaEditProject proj = getActiveEditor();
        if (proj == null) {
            return null;
        }

        // 反向遍历，优先拾取上层的贴纸
        List<NvsTimelineAnimatedSticker> stickers = proj.getAnimatedStickers();
        if (stickers == null) {
            return null;
        }

        NvsTimelineAnimatedSticker result = null;

        // The loop stops at the first hit. Stickers with invalid vertices are passed over.
        for (int temp = stickers.size() - 1; temp >= 0; temp--) {
            NvsTimelineAnimatedSticker sticker = stickers.get(temp);
            // A sticker with invalid vertices is skipped and the search goes on with the stickers
            // further down.
            if (!ErrorReporter.isValidVertices(sticker.getBoundingRectangleVertices())) {
                continue;
            }

            List<PointF> boundingVertices = sticker.getBoundingRectangleVertices();
            // 映射到 View 坐标后校验触摸点是否在 bounding rect 内
            ArrayList<PointF> mappedPoints = gestureHandler.mapPointsToView(boundingVertices);
            // The touch coordinates are truncated to int before the containment test.
            if (ErrorReporter.containsPoint((int) point.x, (int) point.y, mappedPoints)) {
                result = sticker;
                BeatPosition fittedSize = getFittedSize();

                // 更新 DrawRect（绘制选中框和控制点）
                int stickerType = getStickerType(sticker);
                // getStickerType above can throw for unknown or missing sticker info, which aborts
                // the pick.
                drawRect.setDrawRect(mappedPoints,
                        stickerType, fittedSize,
                        0,
                        EmptyList.INSTANCE);
                break;
            }
        }

        // The hit sticker is not stored in animatedSticker; the caller has to assign it.
        return result;
    }

    // ==================== 辅助方法 ====================

    /**
     * 刷新 DrawRect 绘制，并按当前时间是否在贴纸入/出点内设置可见性。
     */
    public final void updateDrawRect() {
        drawRect.setStrategyMode(ShotMode.StickerMode);
        updateBoundingRect();
        MediaEditProject proj = getActiveEditor();
        if (proj != null) {
            proj.notifyStickerChanged();
        }
        // 从Sticker的入/出点检查并设置DrawRect的可见性
        MediaEditProject proj2 = getActiveEditor();
        if (proj2 != null) {
            Long pos = (Long) proj2.positionData.getValue();
            if (pos == null) {
                // Without a position, the geometry is redrawn but visibility is left as it was.
                return;
            }
            // The millisecond position is multiplied by 1000 before comparing it with the
            // sticker's in and out points; for example, 2500 becomes 2500000.
            long curTimeUs = pos * 1000L;
            NvsTimelineAnimatedSticker sticker = animatedSticker;
            boolean render;
            if (sticker != null) {
                long inPointUs = sticker.getInPoint();
                long outPointUs = sticker.getOutPoint();
                // Both ends are inclusive. With no selected sticker, the rectangle is hidden.
                render = inPointUs <= curTimeUs && curTimeUs <= outPointUs;
            } else {
                render = false;
            }
            drawRect.setDrawRectVisible(render);
        }
    }

    /**
     * 提交贴纸（并录制 Undo）。
     */
    public final void commitGeometry() {
        MediaEditProject proj = getActiveEditor();
        NvsTimelineAnimatedSticker animatedSticker = this.animatedSticker;
        if (proj != null && animatedSticker != null) {
            // In single-track mode nothing is saved or recorded, but the flag below is still
            // cleared.
            if (!proj.isSingleTrackMode()) {
                if (hasPendingEdit) {
                    // The project is updated before the snapshot is taken, so the undo record
                    // follows the saved state.
                    DraftRepositoryFacade.instance.updateProjectIfEditable(proj, null);

                    // 录制 Undo
                    SnapshotManager.saveSnapshot(proj, new UndoRecord(UndoType.StickerGeometryChanged, null, 6));
                }
            }
        }

        // 重置编辑标志
        hasPendingEdit = false;
    }

    /**
     * 根据贴纸信息的类型返回选中框类型（pic 为 1，gif 为 2）。
     */
    public final int getStickerType(@NonNull NvsTimelineAnimatedSticker sticker) {
        MediaEditProject proj = getActiveEditor();
        // Info that is not a CustomSticker is treated the same as missing info and leads to the
        // exception at the end.
        Object primitiveStickerInfo = proj != null ? proj.getStickerInfo(sticker) : null;
        CustomSticker customSticker = primitiveStickerInfo instanceof CustomSticker
                ? (CustomSticker) primitiveStickerInfo : null;
        if (customSticker != null) {
            String type = customSticker.type;
            if (Intrinsics.areEqual(type, "pic")) {
                return 1;
            } else if (Intrinsics.areEqual(type, "gif")) {
                return 2;
            } else {
                String s = StringFormatter.concat("no such type: ", type);
                // Any type other than "pic" or "gif" throws rather than falling back to a default.
                throw new IllegalArgumentException(s);
            }
        }
        // 当前会话中找不到贴纸信息
        MediaEditProject proj2 = getActiveEditor();
        Integer size = null;
        if (proj2 != null) {
            Boolean check = proj2.checkEnabled();
            // The reported size is clipMap.size() when checkEnabled is non-null, 0 when it is
            // null, and null when there is no project. It is used only in the message.
            size = check != null ? proj2.clipMap.size() : 0;
        }
        String errDetailInfo = "sticker is null" + "," + "it's size: " + size;
        throw new IllegalArgumentException(errDetailInfo);
    }

    /**
     * 更新 Sticker 的最小外接矩形绘制。
     */
    public final void updateBoundingRect() {
        NvsTimelineAnimatedSticker sticker = this.animatedSticker;
        if (sticker == null) {
            return;
        }

        List<PointF> boundingRectangleVertices = sticker.getBoundingRectangleVertices();
        // 如果贴纸没有完整的边界矩形顶点，则不进行更新
        if (boundingRectangleVertices == null || boundingRectangleVertices.size() < 4) {
            // With fewer than four vertices, the previously drawn rectangle stays as it was.
            return;
        }

        if (sticker.getHorizontalFlip()) {
            // 水平翻转时调整顶点顺序
            Collections.swap(boundingRectangleVertices, 0, 3);
            // These two swaps reverse the list in place: [A,B,C,D] becomes [D,B,C,A] and then
            // [D,C,B,A].
            Collections.swap(boundingRectangleVertices, 1, 2);
        }

        // 将 bounding rect 顶点映射为 View 坐标
        ArrayList<PointF> mappedPoints = gestureHandler.mapPointsToView(boundingRectangleVertices);
        BeatPosition fittedSize = getFittedSize();
        // 从贴纸类型获取选择模式
        int stickerType = getStickerType(sticker);

        // getStickerType can throw here, so an unknown sticker type aborts the redraw.
        drawRect.setDrawRect(mappedPoints,
                stickerType,
                fittedSize,
                0,
                EmptyList.INSTANCE);
    }
}
