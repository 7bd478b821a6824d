package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;

/**
 * Handles one touch sequence in three calls: down, then any number of moves, then up.
 * Implementations keep per-sequence state from down and read it on move and up, so all three calls
 * must come from the same sequence.
 */
public interface GestureStrategy {

    /**
     * action up 事件
     *
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    boolean onTouchUpEvent(MotionEvent event, ShotGestureListener listener);

    /**
     * action move 事件
     *
     * @param moveStopX     实时x点
     * @param moveStopY     实时y点
     * @param centerPointF  中心点
     * @param prePointF     上一点
     * @param motionEvent   触摸事件
     * @param shotGesture   回调
     */
    void onTouchMoveEvent(float moveStopX,
                          float moveStopY,
                          PointF centerPointF,
                          PointF prePointF,
                          MotionEvent motionEvent,
                          ShotGestureListener shotGesture);

    /**
     * action down 事件
     *
     * @param event 触摸事件
     * @return boolean true-处理事件   false-不处理事件
     */
    boolean onTouchDownEvent(MotionEvent event, ShotGestureListener listener);

}
