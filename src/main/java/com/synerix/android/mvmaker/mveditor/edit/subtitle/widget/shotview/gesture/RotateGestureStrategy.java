/*
 * Sits in front of another GestureStrategy and checks the CaptionDrawable's button rects before
 * passing events on. On down it records the time and position and hit-tests the button rects in a
 * fixed order, then the four-point outline. It always forwards the down to nextStrategy and
 * returns that answer. Moves while the scale rect is held become scale-and-rotate updates around
 * centerPointF, and other moves go to nextStrategy. On up, a short, nearly still touch fires the
 * callback for the hit area, while a drag or a long hold is passed on.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.ControlBtnStrategy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import core.Lazy;

import helper.ClipEffectHelper;
import drawing.CaptionDrawable;

/**
 * 旋转缩放、点击控制按钮事件
 */
public final class RotateGestureStrategy implements GestureStrategy {

    /**
     * In ms; a touch held longer than this counts as a drag on up, not a tap.
     */
    private static final int MINIMUM_LONG_PRESS_TIME = 500;

    //用于判断夹控的各种状态
    public final PointF downPoint = new PointF(0, 0);
    /**
     * Hit flags set on down; at most one of the five button flags is true, since each test runs
     * only if the earlier ones missed.
     */
    public boolean scaleTouched = false;
    public boolean editTouched = false;
    public boolean moveTouched = false;
    public boolean duplicateTouched = false;
    public boolean deleteTouched = false;
    public long downTime = 0;
    /**
     * Cast to ControlBtnStrategy when read, for its rects, mode and points.
     */
    public final CaptionDrawable shotView;
    /**
     * May be null; every forward checks for that.
     */
    public final GestureStrategy nextStrategy;
    /**
     * True when the down hit the outline but no button rect.
     */
    public boolean insideTouched = false;

    public RotateGestureStrategy(CaptionDrawable shotView, GestureStrategy nextStrategy) {
        this.shotView = shotView;
        this.nextStrategy = nextStrategy;
    }

    /**
     * Largest movement in px that still counts as a tap; read through the Lazy on each up.
     */
    public final Lazy slop = ClipEffectHelper.lazy(GestureThresholdProvider.ONE);

    /**
     * action up 事件
     *
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    @Override
    public boolean onTouchUpEvent(MotionEvent event, ShotGestureListener shotGesture) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Wall-clock time since down, compared with MINIMUM_LONG_PRESS_TIME.
        long touchTime = System.currentTimeMillis() - downTime;
        // Straight-line distance from down to up, e.g. down (100,100) and up (103,104) give 5.
        double distance = Math.sqrt(Math.pow(event.getX() - downPoint.x, 2) + Math.pow(event.getY() - downPoint.y, 2));

        // 移动距离 大于定义的阈值 或 按下到抬起时间 大于 定义的时间 视为拖动 否则 则为点击
        if (distance > ((Number) slop.getValue()).intValue() || touchTime > MINIMUM_LONG_PRESS_TIME) {
            if (nextStrategy != null) {
                nextStrategy.onTouchUpEvent(event, shotGesture);
            }
            // Drags and long holds are never consumed here, whatever nextStrategy returns.
            return false;
        }

        // 记录 Action Up 是否有响应事件，供调用方决策改event后续事件由谁处理.
        boolean result = false;

        // Checked in this order, so only one callback fires: delete calls onLongPress, edit
        // onFlingStart, scale onCancel, move onZoomStart, duplicate onDoubleTap and outline
        // onRelease.
        if (deleteTouched) {
            if (shotGesture != null) {
                shotGesture.onLongPress();
            }
            result = true;
        } else if (editTouched) {
            if (shotGesture != null) {
                shotGesture.onFlingStart();
            }
            result = true;
        } else if (scaleTouched) {
            if (shotGesture != null) {
                shotGesture.onCancel();
            }
            result = true;
        } else if (moveTouched) {
            if (shotGesture != null) {
                shotGesture.onZoomStart();
            }
            result = true;
        } else if (duplicateTouched) {
            if (shotGesture != null) {
                shotGesture.onDoubleTap();
            }
            result = true;
        } else if (insideTouched) {
            if (shotGesture != null) {
                shotGesture.onRelease();
            }
            result = true;
        } else if (nextStrategy != null) {
            // No area was hit, so the tap result comes from nextStrategy.
            result = nextStrategy.onTouchUpEvent(event, shotGesture);
        }

        // 每次 Action Up 后 重置按钮区域的点击状态
        editTouched = false;
        // Button flags are cleared after a tap; insideTouched is set again on the next down.
        deleteTouched = false;
        scaleTouched = false;
        moveTouched = false;
        duplicateTouched = false;
        return result;
    }

    /**
     * action move 事件
     *
     * @param moveStopX    实时x点
     * @param moveStopY    实时y点
     * @param centerPointF 中心点
     * @param prePointF    上一点
     * @param motionEvent  触摸事件
     * @param shotGesture  回调
     */
    @Override
    public void onTouchMoveEvent(float moveStopX,
                                 float moveStopY,
                                 PointF centerPointF,
                                 PointF prePointF,
                                 MotionEvent motionEvent,
                                 ShotGestureListener shotGesture) {
        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Only a drag that started on the scale rect is handled here, and it is not forwarded.
        if (scaleTouched) {

            // 缩放
            double oldDragLength = Math.sqrt(Math.pow(prePointF.x - centerPointF.x, (double) 2)
                    + Math.pow(prePointF.y - centerPointF.y, (double) 2));
            // Scale is the ratio of the finger's distances from centerPointF, e.g. 100 px before
            // and 150 px now give 1.5.
            double newDragLength = Math.sqrt(Math.pow(moveStopX - centerPointF.x, (double) 2)
                    + Math.pow(moveStopY - centerPointF.y, (double) 2));
            float scale = (float) (newDragLength / oldDragLength);

            // 旋转
            double oldRotation =
                    Math.toDegrees(Math.atan2(prePointF.y - centerPointF.y, prePointF.x - centerPointF.x));
            double newRotation = Math.toDegrees(Math.atan2(moveStopY - centerPointF.y, moveStopX - centerPointF.x));
            // atan2 angles lie in (-180,180], so a plain difference jumps by nearly 360 when the
            // finger crosses the negative x axis.
            double rotation = newRotation - oldRotation;

            // 将计算得到的角度转换为xy坐标轴上的角度
            if (Math.abs(rotation) > 180) {
                float mutil = newRotation < oldRotation ? 1 : -1;
                // Takes the short way round: old 170 and new -170 give -340, and because new is
                // smaller the result is +20.
                rotation = mutil * (360 - Math.abs(rotation));
            }

            // 通知上层处理
            if (shotGesture != null) {
                // The angle is negated before the callback, and the last argument is always true
                // here.
                shotGesture.onTouch(scale, -(float) rotation, new PointF(centerPointF.x, centerPointF.y), true);
            }
            // 记录最后一个点，供下次移动使用
            prePointF.set(moveStopX, moveStopY);
        } else if (nextStrategy != null) {
            // Not a scale drag, so the move is passed on unchanged.
            nextStrategy.onTouchMoveEvent(moveStopX, moveStopY, centerPointF, prePointF, motionEvent, shotGesture);
        }
    }

    /**
     * action down 事件
     *
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    @Override
    public boolean onTouchDownEvent(MotionEvent event, ShotGestureListener shotGesture) {
        Intrinsics.checkNotNullParameter(event, "event");
        float touchStopX = event.getX();
        float touchStopY = event.getY();

        downPoint.set(touchStopX, touchStopY);
        // Timestamp for the tap-versus-hold test in onTouchUpEvent.
        downTime = System.currentTimeMillis();
        // scaleTouched and insideTouched are reassigned below, so only these four need clearing.
        editTouched = false;
        deleteTouched = false;
        moveTouched = false;
        duplicateTouched = false;

        // 初始化夹具功能状态
        boolean contains = this.shotView != null
                ? ((ControlBtnStrategy) this.shotView).scaleRect.contains(touchStopX, touchStopY) : false;
        scaleTouched = contains;
        if (!contains) {
            // The edit rect counts only when mode is not 2.
            contains = this.shotView != null
                    && ((ControlBtnStrategy) this.shotView).mode != 2
                    && ((ControlBtnStrategy) this.shotView).editRect.contains(touchStopX, touchStopY);
            editTouched = contains;
        }
        if (!contains) {
            contains = this.shotView != null
                    ? ((ControlBtnStrategy) this.shotView).deleteRect.contains(touchStopX, touchStopY) : false;
            deleteTouched = contains;
        }
        if (!contains) {
            // The move rect counts only when mode is not 0.
            contains = this.shotView != null
                    && ((ControlBtnStrategy) this.shotView).mode != 0
                    && ((ControlBtnStrategy) this.shotView).moveRect.contains(touchStopX, touchStopY);
            moveTouched = contains;
        }
        if (!contains) {
            duplicateTouched = this.shotView != null
                    ? ((ControlBtnStrategy) this.shotView).duplicateRect.contains(touchStopX, touchStopY) : false;
        }

        // 记录是否点击在夹控的四边形区域内
        if (!editTouched && !scaleTouched && !deleteTouched && !moveTouched && !duplicateTouched) {
            boolean inside = false;
            if (this.shotView != null) {
                ArrayList points = ((ControlBtnStrategy) this.shotView).points;
                // The outline test needs exactly four points; any other count leaves inside false.
                if (points != null && points.size() == 4) {
                    RectF bounds = new RectF();
                    Path path = new Path();
                    path.moveTo(((PointF) points.get(0)).x, ((PointF) points.get(0)).y);
                    path.lineTo(((PointF) points.get(1)).x, ((PointF) points.get(1)).y);
                    path.lineTo(((PointF) points.get(2)).x, ((PointF) points.get(2)).y);
                    path.lineTo(((PointF) points.get(3)).x, ((PointF) points.get(3)).y);
                    path.close();
                    path.computeBounds(bounds, true);
                    Region region = new Region();
                    // The path is turned into a Region clipped to its bounds truncated to ints, so
                    // a rotated quad is tested at integer precision.
                    region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                    // Touch coordinates are truncated too, e.g. 99.9 is tested as 99.
                    inside = region.contains((int) touchStopX, (int) touchStopY);
                }
            }
            insideTouched = inside;
        } else {
            insideTouched = false;
        }

        // 交给后续strategy判断是否是处理后续 Move、Up事件
        return nextStrategy != null && nextStrategy.onTouchDownEvent(event, shotGesture);
    }

}
