/*
 * Keeps track of the selected picture-in-picture clip frame, draws a selection rectangle around
 * it, and turns gestures into edits on that frame. onTouch and onScroll change the VideoClipFrame,
 * set the inherited hasPendingEdit flag and redraw through refreshRect. onPress and onCancel call
 * commitGeometry, which writes the clip and records an undo entry only when an edit is pending,
 * then clears the flag. pickClip hit-tests the clips that play at the current position and returns
 * the frame, but the caller must store it in pipClip. Redraws reorder the frame's transformed
 * corners before passing them to DrawRect.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.graphics.PointF;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import app.coordinator.SortComparator;
import app.databinding.VideoEditBinding;
import app.editor.persist.ClipStore;
import app.util.CommonUtils;
import core.BeatPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * PiP 模式的选中框处理器。
 * <p>
 * 职责：
 * <ul>
 *   <li>PiP 几何状态（VideoClipFrame pipClip）</li>
 *   <li>拾取功能（pickClip）</li>
 *   <li>绘制逻辑（refreshPipRect）</li>
 *   <li>响应手势事件（滚动/缩放/旋转）</li>
 * </ul>
 */
public final class PipRectHandler extends BaseShotRectHandler {

    /** 当前 PiP clip 的 VideoClipFrame */
    @Nullable
    public VideoClipFrame pipClip;

    public PipRectHandler(@NonNull VideoEditBinding binding,
                          @NonNull DrawRect drawRect,
                          @NonNull DrawRectHandler2 gestureHandler) {
        super(binding, drawRect, gestureHandler);
    }

    // ==================== 生命周期 ====================

    /** The pip frame this handler is working on (null when no pip is selected). */
    public final VideoClipFrame getSelectedView() {
        return pipClip;
    }

    /**
     * 刷新选中框，并根据 clip 是否在当前预览时间范围内决定是否显示 draw rect。
     */
    public final void refreshRect() {
        // The rectangle geometry is redrawn first, so it still updates when there is no project or
        // position; in that case visibility is left as it was.
        refreshPipRect();

        MediaEditProject proj = getActiveEditor();
        if (proj == null) {
            return;
        }
        // This position is compared directly with the clip's millisecond in and out points in
        // isTimeInClip.
        Long pos = (Long) proj.positionData.getValue();
        if (pos == null) {
            return;
        }
        boolean inTime = isTimeInClip(pos);
        drawRect.setDrawRectVisible(inTime);
    }

    /**
     * 重置内部状态。
     */
    public final void deactivate() {
        boolean isLogEnabled = CommonUtils.isLevelEnabled(Log.INFO);
        if (isLogEnabled) {
            String msg = "method->inActive";
            Log.i("PipRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("PipRectHandler", msg);
            }
        }
        // Once pipClip is null, the gesture callbacks do nothing, refreshPipRect only sets the
        // mode, and isTimeInClip returns false.
        pipClip = null;
    }

    // ==================== PiP 校验 ====================

    /**
     * 校验当前 PiP clip 是否有效（存在且资源未丢失）。
     */
    public final boolean hasValidClip() {
        VideoClipFrame frame = pipClip;
        return frame != null
                && frame.media != null
                && !frame.media.isMissingFile();
    }

    /**
     * 校验给定时间点是否在当前 PiP clip 的有效范围内。
     */
    public final boolean isTimeInClip(long time) {
        VideoClipFrame frame = pipClip;
        if (frame == null || frame.media == null) {
            return false;
        }
        ClipInfo clip = frame.media;
        long inPoint = clip.getInPointMs();
        long outPoint = clip.getOutPointMs();
        // Both ends are inclusive. With an in point of 1000 and an out point of 3000, the times
        // 1000 and 3000 are inside and 3001 is not.
        return time <= outPoint && inPoint <= time;
    }

    // ==================== 事件响应 ====================

    @Override
    public final void onPress() {
        commitGeometry();
    }

    @Override
    public final boolean onTouch(float dx, float dy, @NonNull PointF currentPointF, boolean isScaleRotate) {
        VideoClipFrame frame = pipClip;
        if (frame == null) {
            return true;
        }
        // commitGeometry checks this flag. Without it, the change made by this gesture would never
        // be written back or recorded for undo.
        hasPendingEdit = true;
        // The boolean from applyTransform is returned to the gesture handler unchanged.
        boolean undo = frame.applyTransform(dx, dy, isScaleRotate);
        refreshRect();
        return undo;
    }

    @Override
    public final void onCancel() {
        commitGeometry();
    }

    @Override
    public final void onComplete() {
        VideoClipFrame frame = pipClip;
        if (frame != null) {
            // The frame's layout is updated before refreshRect, so the redraw reads the frame's
            // state after that update.
            frame.updateLayout();
        }
        refreshRect();
    }

    @Override
    public final void onScroll(@NonNull PointF oldPoint, @NonNull PointF newPoint) {
        VideoClipFrame frame = pipClip;
        if (frame == null) {
            return;
        }
        hasPendingEdit = true;
        frame.drag(oldPoint, newPoint);
        refreshRect();
    }

    // ==================== 拾取功能 ====================

    /**
     * 尝试使用传入的 VideoClipFrame 对当前时间内的 PiP clip 进行命中测试。
     * <p>
     * 命中后更新外层 DrawRect 的位置和尺寸。
     * </p>
     *
     * @param pipFrame PiP 的 VideoClipFrame
     * @param point    点击坐标
     * @return 命中则返回 pipFrame；不命中返回 null
     */
    @Nullable
    public final VideoClipFrame pickClip(@Nullable VideoClipFrame pipFrame, @NonNull PointF point) {
        MediaEditProject project = getActiveEditor();
        if (project == null) {
            return null;
        }
        // 筛选出当前播放时间范围内的 PiP clip
        List pips = EmptyList.INSTANCE;
        // pips keeps its initial value EmptyList.INSTANCE when checkEnabled() returns null or there are no PiP
        // clips.
        Boolean check = project.checkEnabled();
        // A null result leaves pips empty, so no clip is tested and the method returns null.
        if (check != null) {
            ArrayList<MediaInfo> raw = project.pipClips;
            if (!raw.isEmpty()) {
                ArrayList<MediaInfo> inRange = new ArrayList<>();
                long pos = project.getPlayPositionMs();
                for (MediaInfo clip : raw) {
                    // A clip qualifies when the play position lies within its in and out points,
                    // both ends included.
                    if (pos >= clip.getInPointMs() && pos <= clip.getOutPointMs()) {
                        inRange.add(clip);
                    }
                }
                // The first clip in this sorted order that passes hitTest is the one selected.
                pips = CollectionsKt.sortedWith(inRange, new SortComparator(5));
            }
        }

        for (MediaInfo pip : (List<MediaInfo>) pips) {
            // A null pipFrame skips every clip, so the method returns null.
            if (pipFrame == null) {
                continue;
            }
            // The same pipFrame is reused for each candidate. After a full miss, it still holds
            // the media of the last clip tested.
            pipFrame.setMedia(pip);
            if (pipFrame.hitTest(point)) {
                BeatPosition fittedSize = getFittedSize();
                ArrayList<PointF> corners = pipFrame.getTransformedCorners();
                // 交换 1 和 3 号顶点，对齐 DrawRect 的顶点顺序
                Collections.swap(corners, 1, 3);

                // These are the same arguments that refreshPipRect uses, so the rectangle shown on
                // pick matches later redraws.
                drawRect.setDrawRect(corners,
                        7,
                        fittedSize,
                        0,
                        EmptyList.INSTANCE);
                return pipFrame;
            }
        }
        return null;
    }

    // ==================== 绘制逻辑 ====================

    /**
     * 更新选中框绘制。
     */
    public final void refreshPipRect() {
        // The strategy mode is set even when no clip is selected.
        drawRect.setStrategyMode(ShotMode.PipMode);
        VideoClipFrame frame = pipClip;
        if (frame == null) {
            return;
        }

        BeatPosition fittedSize = getFittedSize();

        // 获取 VideoClipFrame 内部计算的变换后顶点
        ArrayList<PointF> vertices = frame.getTransformedCorners();

        // 交换 1 和 3 号顶点，对齐 DrawRect 的顶点顺序
        Collections.swap(vertices, 1, 3);

        // Collections.swap above changes the list returned by getTransformedCorners in place. It
        // needs at least four corners, or it throws IndexOutOfBoundsException.
        drawRect.setDrawRect(vertices,
                7, fittedSize,
                0,
                EmptyList.INSTANCE);
    }

    // ==================== 提交/撤销 ====================

    /**
     * 提交几何状态（更新 clip 并录制 Undo）。
     */
    public final void commitGeometry() {
        // 如果正在进行缩放或旋转操作，跳过提交
        if (gestureHandler.isScaleRotateMode()) {
            // Returning here skips the reset at the end, so hasPendingEdit stays set and a later
            // call outside scale/rotate mode can still commit the edit.
            return;
        }

        VideoClipFrame frame = pipClip;
        if (frame != null) {
            MediaInfo mediaInfo = frame.media;
            if (mediaInfo == null) {
                // This early return also leaves hasPendingEdit set.
                return;
            }

            if (hasPendingEdit) {
                EditViewModel viewModel = binding.viewModel;
                // While exporting, nothing is written or recorded, but the flag below is still
                // cleared, so the edit is dropped from undo.
                if (viewModel == null || !viewModel.isExporting) {
                    // 有关键帧数据时不更新 clip 也不录制 Undo
                    ArrayList<KeyframeInfo> frameList = mediaInfo.getKeyframeList();
                    if (frameList.isEmpty()) {
                        // The clip is written back before the undo entry is recorded, so the entry
                        // captures the committed media.
                        ClipStore.recordClipPropertyChange(mediaInfo);
                        // 区分相册 PiP 与贴纸 PiP 的 Undo 类型
                        if (mediaInfo.isPipFromAlbum()) {
                            // isPipFromAlbum decides whether the entry is recorded as
                            // PIPGeometryChanged or as StickerGeometryChanged.
                            com.google.common.base.m_2.H0(UndoType.PIPGeometryChanged, mediaInfo);
                        } else {
                            com.google.common.base.m_2.H0(UndoType.StickerGeometryChanged, mediaInfo);
                        }
                    }
                }
            }
        }

        // 重置编辑标志，为下一次编辑做准备
        hasPendingEdit = false;
    }

    /** The clip frame this handler draws (the colour picker samples it). */
    public final VideoClipFrame getClipFrame() {
        // Returns the same field as getSelectedView.
        return pipClip;
    }
}
