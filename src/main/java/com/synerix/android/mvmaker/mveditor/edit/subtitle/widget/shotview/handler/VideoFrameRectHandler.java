/*
 * Handles selection, gestures and commits for the frame of the current main video clip. onTouch
 * and onScroll transform videoFrame, set hasPendingEdit, redraw through refreshRect, and emit 0 on
 * mergeModule's flow when that module is set. onPress and onCancel call commitGeometry, which
 * writes the clip and records a VideoGeometryChanged undo entry only for a pending edit, with no
 * keyframes and no export running, then clears the flag. pickClip loads the clip at the project's
 * current clip index into the given frame and hit-tests it. Corners are used in the frame's own
 * order, and the selection type is 3.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.MergeFlowHolder;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotMode;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

import app.databinding.VideoEditBinding;
import app.editor.persist.ClipStore;
import app.util.CommonUtils;
import core.BeatPosition;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * 负责处理视频帧模式下的选中框更新、旋转缩放移动
 */
public final class VideoFrameRectHandler extends BaseShotRectHandler {
    /** 当前选中的视频帧 */
    @Nullable
    public VideoClipFrame videoFrame;
    /**
     * When set, its flow receives 0 after every touch or scroll edit.
     */
    @Nullable
    public MergeFlowHolder mergeModule;

    /** The video frame this handler is working on (null when none is selected). */
    public final VideoClipFrame getSelectedFrame() {
        return videoFrame;
    }

    public VideoFrameRectHandler(@NonNull VideoEditBinding binding,
                                 @NonNull DrawRect drawRect,
                                 @NonNull DrawRectHandler2 gestureHandler) {
        super(binding, drawRect, gestureHandler);
    }

    // ==================== 生命周期 ====================

    /**
     * 刷新选中框，并根据 clip 是否在当前预览时间范围内决定是否显示 draw rect。
     */
    public final void refreshRect() {
        // The rectangle geometry is redrawn first, so it still updates when there is no project or
        // position; in that case visibility is unchanged.
        refreshVideoRect();

        MediaEditProject proj = getActiveEditor();
        if (proj == null) {
            return;
        }
        Long pos = (Long) proj.positionData.getValue();
        if (pos == null) {
            return;
        }
        boolean isInTimeRange = isTimeInClip(pos);
        drawRect.setDrawRectVisible(isInTimeRange);
    }

    /**
     * 重置内部状态。
     */
    public final void deactivate() {
        boolean isLogEnabled = CommonUtils.isLevelEnabled(Log.INFO);
        if (isLogEnabled) {
            String msg = "method->inActive";
            Log.i("VideoFrameRectHandler", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoFrameRectHandler", msg);
            }
        }
        // Once videoFrame is null, the gesture callbacks do nothing and isTimeInClip returns
        // false.
        videoFrame = null;
    }

    // ==================== 视频校验 ====================

    /**
     * 校验当前视频 clip 是否有效（存在且资源未丢失）。
     */
    public final boolean hasValidClip() {
        VideoClipFrame frame = videoFrame;
        return frame != null
                && frame.media != null
                && !frame.media.isMissingFile();
    }

    /**
     * 校验给定时间点是否在当前视频 clip 的有效范围内。
     *
     * @param time 要校验的时间点（毫秒）
     * @return true 表示时间在 clip 的 [inPoint, outPoint] 范围内
     */
    public final boolean isTimeInClip(long time) {
        VideoClipFrame frame = videoFrame;
        if (frame == null || frame.media == null) {
            return false;
        }
        ClipInfo clip = frame.media;
        long inPoint = clip.getInPointMs();
        long outPoint = clip.getOutPointMs();
        return time <= outPoint && inPoint <= time;
    }

    // ==================== 事件响应 ====================

    @Override
    public final void onPress() {
        commitGeometry();
    }

    @Override
    public final boolean onTouch(float deltaGesture, float deltaRotation, @NonNull PointF currentPointF, boolean isScaleRotate) {
        VideoClipFrame frame = videoFrame;
        if (frame == null) {
            return true;
        }

        hasPendingEdit = true;
        // The boolean from applyTransform is returned to the gesture handler unchanged.
        boolean undo = frame.applyTransform(deltaGesture, deltaRotation, isScaleRotate);
        refreshRect();

        MergeFlowHolder merge = this.mergeModule;
        if (merge != null) {
            // The result of tryEmit is ignored; a value is offered on each touch step.
            merge.flow.tryEmit(0);
        }

        return undo;
    }

    @Override
    public final void onCancel() {
        commitGeometry();
    }

    @Override
    public final void onComplete() {
        VideoClipFrame frame = videoFrame;
        if (frame != null) {
            // The frame's layout is updated before refreshRect, so the redraw reads the frame's
            // state after that update.
            frame.updateLayout();
        }
        refreshRect();
    }

    @Override
    public final void onScroll(@NonNull PointF oldPoint, @NonNull PointF newPoint) {
        VideoClipFrame frame = videoFrame;
        if (frame == null) {
            // 无 videoFrame 时直接忽略滚动
            return;
        }
        // commitGeometry checks this flag; without it, the drag would not be written back or
        // recorded for undo.
        hasPendingEdit = true;
        frame.drag(oldPoint, newPoint);
        refreshRect();
        MergeFlowHolder merge = this.mergeModule;
        if (merge != null) {
            merge.flow.tryEmit(0);
        }
    }

    // ==================== 拾取功能 ====================

    /**
     * 尝试使用传入的 VideoClipFrame 对当前 clip 进行命中测试。
     * <p>
     * 几何变换在 {@link VideoClipFrame} 内部处理，外层只将点击事件透传给 Frame。
     * </p>
     *
     * @param videoFrame 视频帧控件
     * @param point      点击坐标
     * @return 命中则返回 videoFrame；不命中返回 null
     */
    @Nullable
    public final VideoClipFrame pickClip(@Nullable VideoClipFrame videoFrame, @NonNull PointF point) {
        if (videoFrame == null) {
            return null;
        }

        // 通过 StreamingProjectManager 获取当前项目的 clip 列表和当前索引
        MediaEditProject proj = StreamingProjectManager.currentProject;
        int index = 0;
        if (proj != null) {
            Context context = binding.overlayLayout.getContext();
            Integer rawIndex = proj.findCurrentClipIndex(context);
            // A null index, or no project at all, falls back to index 0.
            index = rawIndex != null ? rawIndex : 0;
        }

        MediaInfo mediaInfo = null;

        MediaEditProject proj2 = StreamingProjectManager.currentProject;
        if (proj2 != null) {
            ArrayList<MediaInfo> mediaInfos = proj2.mediaInfos;
            if (mediaInfos != null) {
                // getOrNull yields null for an out-of-range index. For example, index 5 with 3
                // clips sets null media on the frame.
                mediaInfo = (MediaInfo) CollectionsKt.getOrNull(mediaInfos, index);
            }
        }

        // The passed frame is changed even when the hit test below misses.
        videoFrame.setMedia(mediaInfo);

        // 进行命中测试
        if (videoFrame.hitTest(point)) {
            // On a hit, the selection type is 3, the same as in refreshVideoRect.
            BeatPosition fittedSize = getFittedSize();

            // 命中则用 VideoClipFrame 计算好的顶点更新选择框
            drawRect.setDrawRect(videoFrame.getTransformedCorners(),
                    3, fittedSize,
                    0,
                    EmptyList.INSTANCE);
            return videoFrame;
        }
        return null;
    }

    /** Redraws the selection frame around the current video frame (after its geometry changed). */
    public final void invalidateFrame() {
        // Unlike refreshRect, this does not update visibility.
        refreshVideoRect();
    }

    // ==================== 绘制逻辑 ====================

    /**
     * 更新选中框绘制。<br>
     * 几何变换和坐标映射在 VideoClipFrame 内部完成，这里只负责更新画框。
     */
    public final void refreshVideoRect() {
        drawRect.setStrategyMode(ShotMode.VideoMode);
        VideoClipFrame frame = videoFrame;
        if (frame == null) {
            return;
        }

        BeatPosition fittedSize = getFittedSize();

        // 获取 VideoClipFrame 内部计算的变换后顶点
        ArrayList<PointF> vertices = frame.getTransformedCorners();

        // Corners are passed in the frame's own order, without the swap that the PiP handler
        // applies.
        drawRect.setDrawRect(vertices,
                3, fittedSize,
                0,
                EmptyList.INSTANCE);
    }

    // ==================== 提交/撤销 ====================

    /**
     * 提交几何状态（更新 clip 并录制 Undo）。
     */
    public final void commitGeometry() {
        VideoClipFrame videoFrame = this.videoFrame;
        MediaInfo mediaInfo = null;
        // Unlike the PiP handler, this commit is not skipped while scale/rotate mode is active.
        if (videoFrame != null && hasPendingEdit) {
            EditViewModel viewModel = binding.viewModel;
            if (viewModel == null || !viewModel.isExporting) {
                if (videoFrame != null) {
                    mediaInfo = videoFrame.media;
                }
                if (mediaInfo != null) {
                    // 有关键帧数据时不更新 clip 也不录制 Undo
                    ArrayList<KeyframeInfo> frameList = mediaInfo.getKeyframeList();
                    // A null keyframe list is also skipped.
                    if (frameList != null && frameList.isEmpty()) {
                        // 更新clip到sdkVideoTrack
                        ClipStore.recordClipPropertyChange(mediaInfo);
                        // 录制undo状态
                        com.google.common.base.m_2.H0(UndoType.VideoGeometryChanged, mediaInfo);
                    }
                }
            }
        }
        // 重置清除本次编辑标识 为下一次编辑做准备
        hasPendingEdit = false;
    }


    /** The clip frame this handler draws (the colour picker samples it). */
    public final VideoClipFrame getClipFrame() {
        // Returns the same field as getSelectedFrame.
        return videoFrame;
    }
}
