/*
 * Turns finger moves into scroll calls on a ShotGestureListener and snaps the dragged element to
 * the view's center. On down it stores the touch point and sets the per-axis anchors
 * horizontalHapX and verticalHapY. Each move first ignores small movement near the down point. It
 * then checks whether the caller's centerPointF lies within 5dp of the view center on both axes,
 * on y only, on x only, or on neither. While snapped, the locked axis stays at the center until
 * the finger moves past the threshold from its anchor, and the haptic pulse fires once per entry.
 * The caller's prePointF is updated in place after every scroll, so it must be the same object
 * across calls.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotSizeHolder;
import kotlin.jvm.internal.Intrinsics;

import core.Lazy;

import helper.ClipEffectHelper;
import app.util.CommonUtils;
import utils.KeyboardUtils;

public final class CenterGestureStrategy implements GestureStrategy {

    // 是否第一次经过中心点
    public boolean bothCenterReached = false;

    /**
     * Set on entering the x-center-only state; cleared when another snap state starts or on a free
     * move, so its first-entry setup runs once per entry.
     */
    public boolean horizontalCenterReached = false;

    /**
     * Works like horizontalCenterReached, for the y-center-only state.
     */
    public boolean verticalCenterReached = false;

    /**
     * Distance in px from the finger to horizontalHapX, recomputed on each move and compared with
     * getThreshold() to decide whether to leave a snap.
     */
    public double moveDistanceX = 0;

    /**
     * Anchor x for breaking out of a snap; reset to the finger on down, on free moves, on first
     * entry to the x-center state and after each break-out scroll.
     */
    public float horizontalHapX = 0f;

    public float verticalHapY = 0f;

    public double moveDistanceY = 0;

    /**
     * True once the pulse for the x-center state has fired; cleared on break-out, on re-entry and
     * on free moves, so the next entry pulses again.
     */
    public boolean horizontalHaptic = false;

    /**
     * Haptic guard for the y-center state, also used by the both-centers state.
     */
    public boolean verticalHaptic = false;

    public final View view;

    public CenterGestureStrategy(View targetView) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        this.view = targetView;
    }

    /**
     * Down position; used only for the no-move dead zone at the start of onTouchMoveEvent.
     */
    public final PointF downPointF = new PointF();
    /**
     * Break-out distance in px, resolved lazily on the first getThreshold() call.
     */
    public final Lazy threshold = ClipEffectHelper.lazy(GestureThresholdProvider.ZERO);

    /**
     * 期望行为：
     * 1. 在某轴经过中心点时，以中心点为基准可以左右或者上下很灵敏的前后移动
     * 2. 上下滑动 与 左右滑动 切换能够有明显感知，不那么顺
     * 3. 支持X，Y轴同时中心点
     *
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    @Override
    public boolean onTouchUpEvent(MotionEvent event, ShotGestureListener shotGesture) {
        // Up is never consumed here.
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }

    @Override
    public void onTouchMoveEvent(float moveStopX,
                                 float moveStopY,
                                 PointF centerPointF,
                                 PointF prePointF,
                                 MotionEvent motionEvent,
                                 ShotGestureListener shotGesture) {

        Intrinsics.checkNotNullParameter(prePointF, "prePointF");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

        // Dead zone: while the finger stays within ShotSizeHolder.getSize() of the down point on
        // both axes, nothing scrolls and no state changes.
        if ((Math.abs(downPointF.x - moveStopX) < ShotSizeHolder.getSize())
                && (Math.abs(downPointF.y - moveStopY) < ShotSizeHolder.getSize())) {
            if (CommonUtils.isLevelEnabled(4)) {
                String message = "method->onTouchMoveEvent no move";
                Log.i("CenterGestureStrategy", message);
                if (CommonUtils.logToFile) {
                    LogHelper.info("CenterGestureStrategy", message);
                }
            }
            return;
        }

        // 记录移动的距离，判断是不是大于可响应的移动距离，大于则进行移动
        moveDistanceX = Math.abs(moveStopX - horizontalHapX);
        // Both distances are measured from the anchors, not from prePointF, so small moves while
        // snapped add up until one of them passes the threshold.
        moveDistanceY = Math.abs(moveStopY - verticalHapY);
        // 如果是移动到了中心点，则需要作为中心点的方式进行移动
        if (Math.abs(((int) centerPointF.y) - view.getHeight() / 2) < ClipEffectHelper.dpToPx(5f)
                && Math.abs(((int) centerPointF.x) - view.getWidth() / 2) < ClipEffectHelper.dpToPx(5f)) {

            // Snapped on both axes. Say the threshold is 20, the anchor (300,500) and the finger
            // (330,505): X gives 30, which passes, and Y gives 5, which does not, so the
            // horizontal-only branch runs and y stays at the view center.
            if (moveDistanceX > getThreshold() && moveDistanceY > getThreshold()) {
                // 已经经过中心点 前进
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "--- out of VH --- VH";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }
                if (shotGesture != null) {
                    // The scroll starts at the anchor, not at prePointF, so the whole accumulated
                    // drag is applied in one step.
                    shotGesture.onScroll(new PointF(horizontalHapX, verticalHapY), new PointF(moveStopX, moveStopY));
                }
                prePointF.set(moveStopX, moveStopY);
                horizontalHaptic = false;
                verticalHaptic = false;
                horizontalHapX = moveStopX;
                verticalHapY = moveStopY;
            } else if (moveDistanceX > getThreshold()) {
                // 已经经过中心点 前进
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "--- out of VH --- H";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }
                PointF center = getCenterPoint();
                if (shotGesture != null) {
                    // Both points keep the view center's y, so the element moves only sideways and
                    // stays on the horizontal center line.
                    shotGesture.onScroll(new PointF(horizontalHapX, center.y), new PointF(moveStopX, center.y));
                }
                prePointF.set(moveStopX, moveStopY);
                horizontalHaptic = false;
                horizontalHapX = moveStopX;
                verticalHapY = moveStopY;
            } else if (moveDistanceY > getThreshold()) {
                // 已经经过中心点 前进
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "--- out of VH --- V";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }
                PointF center = getCenterPoint();
                if (shotGesture != null) {
                    shotGesture.onScroll(new PointF(center.x, verticalHapY), new PointF(center.x, moveStopY));
                }
                prePointF.set(moveStopX, moveStopY);
                verticalHaptic = false;
                horizontalHapX = moveStopX;
                verticalHapY = moveStopY;
            } else {

                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "H--V no move";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }

                // First frame on both centers: re-anchor at the finger so the break-out distance
                // is measured from here.
                if (!bothCenterReached) {
                    bothCenterReached = true;
                    horizontalCenterReached = false;
                    verticalCenterReached = false;
                    horizontalHapX = moveStopX;
                    verticalHapY = moveStopY;
                }

                // Pulses once per entry; the break-out branches or a free move clear the flag.
                if (!verticalHaptic) {
                    KeyboardUtils.hapticFeedback(view);
                    verticalHaptic = true;
                }

                PointF center = getCenterPoint();
                if (shotGesture != null) {
                    // Scrolls from centerPointF to the exact view center, pulling the element onto
                    // it even when it is up to 5dp off.
                    shotGesture.onScroll(centerPointF, center);
                }
                // prePointF becomes the view center, not the finger, so the next free move starts
                // from the snapped position.
                prePointF.set(center);
            }
        } else if (Math.abs(((int) centerPointF.y) - view.getHeight() / 2) < ClipEffectHelper.dpToPx(5f)) {
            // 已经经过中心点 上下滑动
            if (moveDistanceY > getThreshold()) {
                // Vertical center only: a y move past the threshold from verticalHapY breaks the
                // lock and scrolls both axes from the anchors.
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "--- out of V mHorizontalHapX: " + horizontalHapX + " mVerticalHapY: " + verticalHapY;
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }
                if (shotGesture != null) {
                    shotGesture.onScroll(new PointF(horizontalHapX, verticalHapY), new PointF(moveStopX, moveStopY));
                }
                prePointF.set(moveStopX, moveStopY);
                verticalHaptic = false;
                horizontalHapX = moveStopX;
                verticalHapY = moveStopY;
            } else {
                // 还未经过中心点 左右滑动
                if (!verticalCenterReached) {
                    if (CommonUtils.isLevelEnabled(4)) {
                        String message = "--V no move";
                        Log.i("CenterGestureStrategy", message);
                        if (CommonUtils.logToFile) {
                            LogHelper.info("CenterGestureStrategy", message);
                        }
                    }

                    // First entry into the y-center state: pin verticalHapY here, clear the other
                    // state flags and re-arm the haptic guard.
                    bothCenterReached = false;
                    horizontalCenterReached = false;
                    verticalCenterReached = true;
                    verticalHaptic = false;
                    verticalHapY = moveStopY;
                }
                // x follows the finger, so sideways motion stays free while y is locked.
                horizontalHapX = moveStopX;

                if (!verticalHaptic) {
                    KeyboardUtils.hapticFeedback(view);
                    verticalHaptic = true;
                }

                PointF center = getCenterPoint();
                // The target y is the view center, so the element slides along the horizontal
                // center line.
                PointF moveStopPointF = new PointF(moveStopX, center.y);
                if (shotGesture != null) {
                    // The start uses prePointF.x and centerPointF.y, so the step is the finger's x
                    // change plus any gap between centerPointF and the center line.
                    shotGesture.onScroll(new PointF(prePointF.x, centerPointF.y), moveStopPointF);
                }
                prePointF.set(moveStopPointF);
            }
        } else if (Math.abs(((int) centerPointF.x) - view.getWidth() / 2) < ClipEffectHelper.dpToPx(5f)) {
            // 已经经过中心点 左右滑动
            if (moveDistanceX > getThreshold()) {
                // 移动到间距较远的时候才开始移动
                if (CommonUtils.isLevelEnabled(4)) {
                    // Horizontal center only, the mirror of the vertical case: an x move past the
                    // threshold from horizontalHapX releases the lock.
                    String message = "--- out of H";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }
                if (shotGesture != null) {
                    shotGesture.onScroll(new PointF(horizontalHapX, verticalHapY), new PointF(moveStopX, moveStopY));
                }
                prePointF.set(moveStopX, moveStopY);
                horizontalHaptic = false;
                horizontalHapX = moveStopX;
                verticalHapY = moveStopY;
            } else {
                // 还未经过中心点 左右滑动
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "--- H no move";
                    Log.i("CenterGestureStrategy", message);
                    if (CommonUtils.logToFile) {
                        LogHelper.info("CenterGestureStrategy", message);
                    }
                }

                // First entry into the x-center state: pin horizontalHapX and re-arm its haptic
                // guard.
                if (!horizontalCenterReached) {
                    bothCenterReached = false;
                    horizontalCenterReached = true;
                    verticalCenterReached = false;
                    horizontalHaptic = false;
                    horizontalHapX = moveStopX;
                }

                // y follows the finger, so up-and-down motion stays free while x is locked.
                verticalHapY = moveStopY;

                if (!horizontalHaptic) {
                    KeyboardUtils.hapticFeedback(view);
                    horizontalHaptic = true;
                }

                PointF center = getCenterPoint();
                PointF moveStopPointF = new PointF(center.x, moveStopY);
                if (shotGesture != null) {
                    // Mirrors the vertical case: x is pulled to the center line and y moves by the
                    // finger's change from prePointF.
                    shotGesture.onScroll(new PointF(centerPointF.x, prePointF.y), moveStopPointF);
                }
                prePointF.set(moveStopPointF);
            }
        } else {
            // 还未经过中心点正常移动
            bothCenterReached = false;
            // Away from both center lines: clear every snap and haptic flag so the next approach
            // pulses and re-anchors.
            horizontalCenterReached = false;
            verticalCenterReached = false;
            horizontalHaptic = false;
            verticalHaptic = false;

            // The anchors track the finger, so when a center line is reached the threshold counts
            // from that point.
            horizontalHapX = moveStopX;
            verticalHapY = moveStopY;

            PointF moveStopPoint = new PointF(moveStopX, moveStopY);
            if (shotGesture != null) {
                // Plain drag from the last point to the finger.
                shotGesture.onScroll(prePointF, moveStopPoint);
            }
            prePointF.set(moveStopPoint);

            if (CommonUtils.isLevelEnabled(4)) {
                String message = "--- free move";
                Log.i("CenterGestureStrategy", message);
                if (CommonUtils.logToFile) {
                    LogHelper.info("CenterGestureStrategy", message);
                }
            }
        }
    }

    /**
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    @Override
    public boolean onTouchDownEvent(MotionEvent event, ShotGestureListener shotGesture) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Starts the gesture: downPointF and both anchors are set to the touch point.
        downPointF.set(event.getX(), event.getY());
        horizontalHapX = event.getX();
        verticalHapY = event.getY();

        if (CommonUtils.isLevelEnabled(4)) {
            String message =
                    "method->onTouchDownEvent mHorizontalHapX: " + horizontalHapX + " mVerticalHapY: " + verticalHapY
                            + " downPointF: " + downPointF;
            Log.i("CenterGestureStrategy", message);
            if (CommonUtils.logToFile) {
                LogHelper.info("CenterGestureStrategy", message);
            }
        }
        // Always claims the gesture, so move events follow.
        return true;
    }

    public final int getThreshold() {
        // Unboxes the lazy value through Number and truncates it to int.
        return ((Number) threshold.getValue()).intValue();
    }

    public final PointF getCenterPoint() {
        View targetView = view;
        // Float division keeps the half pixel for odd sizes, while the center tests use integer
        // halves. For example, width 1081 gives 540.5 here but 540 there.
        return new PointF(((float) targetView.getWidth()) / 2.0f, (((float) targetView.getHeight()) / 2.0f));
    }
}
