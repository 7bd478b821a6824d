/*
 * Routes shot-view touches either to a single-finger strategy chain or to a shared two-finger
 * strategy, chosen by the finger count the caller passes in. One-finger down, move and up go to
 * gestureStrategy. prePoint is recorded on down and handed to moves as the previous point, which
 * the strategy may overwrite. Two-finger events go to a lazily created
 * MultiFingersGestureStrategy. While multiFingerActive is true, one-finger events skip the chain,
 * and an up that no strategy consumed becomes a press on shotView. hasSelectedButton and
 * isTapGesture are hit-test and tap-classification helpers for the same view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.ControlBtnStrategy;
import com.mbridge.msdk.dycreator.baseview.a_2;

import drawing.CaptionDrawable;
import drawing.SelectAction;
import helper.ClipEffectHelper;
import lazy.LazyValue;
import app.util.CommonUtils;

public final class GestureDispatchCenter {
    /**
     * Previous touch point shared with the strategies. It is set on down and pointer-down, and
     * DragSnapGestureStrategy overwrites it during moves.
     */
    public final PointF prePoint = new PointF(0.0f, 0.0f);
    /**
     * Created on the first two-finger event and then reused, so its start length and rotation
     * state carry from pointer-down through later moves.
     */
    public final LazyValue multiFingerStrategy = ClipEffectHelper.lazy(GestureThresholdProvider.FOUR);

    public final PointF downPoint = new PointF(0.0f, 0.0f);
    public long lastDownTime;

    /**
     * Head of the one-finger chain. While it is null, one-finger events only log an error and
     * return false, and an up still becomes a press.
     */
    public GestureStrategy gestureStrategy;
    public ShotGestureListener shotView;
    public CaptionDrawable selectedItem;
    public SelectAction selectedItemCallback;
    public Object selectedTag;
    public boolean multiFingerActive;
    public boolean gestureActive;
    public boolean tapEnabled = true;
    public boolean clickEnabled = true;
    /**
     * Maximum distance from downPoint, read as an int, for an up to still count as a tap.
     */
    public final LazyValue tapSlop = ClipEffectHelper.lazy(GestureThresholdProvider.THREE);

    // Whether the point hits one of the control buttons of the selected item
    public final boolean hasSelectedButton(float f, float f2) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        // Buttons are tested in a fixed order (scale, edit, delete, move, duplicate), and the
        // first hit returns true. selectedItem must be a ControlBtnStrategy or the cast throws; a
        // null selectedItem yields false.
        ControlBtnStrategy controlBtnStrategy = (ControlBtnStrategy) selectedItem;
        if (controlBtnStrategy != null) {
            z = controlBtnStrategy.scaleRect.contains(f, f2);
        } else {
            z = false;
        }
        if (z) {
            // Logging runs only when level 4 is enabled, and LogHelper receives the message only
            // when debugEnabled is also on.
            if (CommonUtils.isLevelEnabled(4)) {
                String logMessage = a_2.m("method->hasSelectedBtn  canScaleOrRotate: ", z, "GestureDispatchCenter");

                if (CommonUtils.debugEnabled) {
                    LogHelper.info("GestureDispatchCenter", logMessage);
                }
            }
            return true;
        }

        ControlBtnStrategy controlBtnStrategy2 = (ControlBtnStrategy) selectedItem;
        // The edit button is ignored while mode is 2.
        if (controlBtnStrategy2 != null && controlBtnStrategy2.mode != 2) {
            z2 = controlBtnStrategy2.editRect.contains(f, f2);
        } else {
            z2 = false;
        }

        if (z2) {
            if (CommonUtils.isLevelEnabled(4)) {
                String logMessage = "method->hasSelectedBtn  canEdit: " + z2 + " ";

                Log.i("GestureDispatchCenter", logMessage);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("GestureDispatchCenter", logMessage);
                }
            }
            return true;
        }

        ControlBtnStrategy controlBtnStrategy3 = (ControlBtnStrategy) selectedItem;
        if (controlBtnStrategy3 != null) {
            z3 = controlBtnStrategy3.deleteRect.contains(f, f2);
        } else {
            z3 = false;
        }

        if (z3) {
            if (CommonUtils.isLevelEnabled(4)) {
                String logMessage = a_2.m("method->hasSelectedBtn canDel: ", z3, "GestureDispatchCenter");

                if (CommonUtils.debugEnabled) {
                    LogHelper.info("GestureDispatchCenter", logMessage);
                }
            }
            return true;
        }

        ControlBtnStrategy controlBtnStrategy4 = (ControlBtnStrategy) selectedItem;
        // The move button counts only when mode is not 0.
        if (controlBtnStrategy4 != null && controlBtnStrategy4.mode != 0) {
            z4 = controlBtnStrategy4.moveRect.contains(f, f2);
        } else {
            z4 = false;
        }

        if (z4) {
            if (CommonUtils.isLevelEnabled(4)) {
                String logMessage = a_2.m("method->hasSelectedBtn canHorizontalFlipClick: ", z4, "GestureDispatchCenter");

                if (CommonUtils.debugEnabled) {
                    LogHelper.info("GestureDispatchCenter", logMessage);
                }
            }
            return true;
        }

        ControlBtnStrategy controlBtnStrategy5 = (ControlBtnStrategy) selectedItem;
        if (controlBtnStrategy5 != null) {
            z5 = controlBtnStrategy5.duplicateRect.contains(f, f2);
        } else {
            z5 = false;
        }

        if (z5) {
            if (CommonUtils.isLevelEnabled(4)) {
                String logMessage = a_2.m("method->hasSelectedBtn  canCopyClick: ", z5, "GestureDispatchCenter");

                if (CommonUtils.debugEnabled) {
                    LogHelper.info("GestureDispatchCenter", logMessage);
                }
            }
            return true;
        }

        return false;
    }

    // A tap stays within the slop of the down point and lasts at most 500 ms
    public final boolean isTapGesture(MotionEvent event) {
        // Distance is straight-line. Down at (100,100) and up at (103,104) gives 5, which is a tap
        // when the slop is at least 5 and no more than 500 ms have passed. With tapEnabled false,
        // nothing is a tap.
        long elapsed = System.currentTimeMillis() - this.lastDownTime;
        double distance = Math.sqrt(Math.pow(event.getY() - this.downPoint.y, 2.0d) + Math.pow(event.getX() - this.downPoint.x, 2.0d));
        return this.tapEnabled && !(distance > ((Number) this.tapSlop.getValue()).intValue()) && elapsed <= 500;
    }

    public final boolean dispatchEvent(int fingerCount, PointF point, MotionEvent event) {
        boolean result = false;

        // The one-finger path runs only while no two-finger gesture is marked, and here the action
        // is compared without masking.
        if (fingerCount == 1 && !this.multiFingerActive) {
            if (this.gestureStrategy == null) {
                CommonUtils.logError("GestureDispatchCenter", GestureThresholdProvider.TWO);
            } else {
                int action = event.getAction();

                // Down resets the strategy chain and records prePoint, which later moves receive
                // as their previous point.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (CommonUtils.isLevelEnabled(4)) {
                        Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_DOWN >>>>>");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_DOWN >>>>>");
                        }
                    }

                    GestureStrategy gestureStrategy = this.gestureStrategy;
                    if (!(gestureStrategy instanceof GestureStrategy)) {
                        gestureStrategy = null;
                    }

                    if (gestureStrategy != null) {
                        result = gestureStrategy.onTouchDownEvent(event, this.shotView);
                    }

                    this.prePoint.set(event.getX(), event.getY());

                    if (CommonUtils.isLevelEnabled(4)) {
                        Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_DOWN <<<<<");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_DOWN <<<<<");
                        }
                    }
                } else if (action != MotionEvent.ACTION_UP) {
                    // Moves always report consumed, whatever the strategy did. Actions other than
                    // down, move and up leave result false.
                    if (action == MotionEvent.ACTION_MOVE) {
                        if (CommonUtils.isLevelEnabled(4)) {
                            Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_MOVE >>>>>");
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_MOVE >>>>>");
                            }
                        }

                        GestureStrategy gestureStrategy2 = this.gestureStrategy;
                        if (!(gestureStrategy2 instanceof GestureStrategy)) {
                            gestureStrategy2 = null;
                        }

                        if (gestureStrategy2 != null) {
                            PointF prePointF = this.prePoint;
                            ShotGestureListener shotSizeHolder = this.shotView;
                            gestureStrategy2.onTouchMoveEvent(event.getX(), event.getY(), point, prePointF, event, shotSizeHolder);
                        }

                        if (CommonUtils.isLevelEnabled(4)) {
                            Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_MOVE <<<<<");
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_MOVE <<<<<");
                            }
                        }

                        result = true;
                    }
                } else {
                    if (CommonUtils.isLevelEnabled(4)) {
                        Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_UP >>>>>");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_UP >>>>>");
                        }
                    }

                    // Whether the up is consumed is the strategy's answer, and that answer decides
                    // whether a press is reported below.
                    GestureStrategy gestureStrategy3 = this.gestureStrategy;
                    if (!(gestureStrategy3 instanceof GestureStrategy)) {
                        gestureStrategy3 = null;
                    }

                    if (gestureStrategy3 != null) {
                        result = gestureStrategy3.onTouchUpEvent(event, this.shotView);
                    }

                    if (CommonUtils.isLevelEnabled(4)) {
                        Log.i("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_UP <<<<");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("GestureDispatchCenter", "method->handleOneFingerEvent ACTION_UP <<<<");
                        }
                    }
                }
            }

            // A one-finger up that no strategy consumed, including when there is no strategy,
            // becomes a press on shotView.
            if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                ShotGestureListener shotSizeHolder2 = this.shotView;
                if (shotSizeHolder2 != null) {
                    shotSizeHolder2.onPress();
                }
            }
        } else if (fingerCount == 2) {
            // While this flag stays true, one-finger events skip the strategy chain and fall to
            // the last branch.
            this.multiFingerActive = true;
            // The low byte holds the action without the pointer index
            int actionMasked = event.getAction() & 255;

            if (actionMasked == MotionEvent.ACTION_UP) {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_UP >>>>>");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_UP >>>>>");
                    }
                }

                // An up with two fingers only resolves the lazy strategy. The getClass() call
                // fails on null, and no up handling is sent.
                MultiFingersGestureStrategy multiFingersGestureStrategy = (MultiFingersGestureStrategy) this.multiFingerStrategy.getValue();
                multiFingersGestureStrategy.getClass();

                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_UP <<<<");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_UP <<<<");
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_MOVE >>>>>");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_MOVE >>>>>");
                    }
                }

                // Moves pass the first pointer's raw x and y, the caller's point and prePoint. The
                // strategy reads both pointers from the event itself.
                MultiFingersGestureStrategy multiFingersGestureStrategy2 = (MultiFingersGestureStrategy) this.multiFingerStrategy.getValue();
                PointF point2 = this.prePoint;
                ShotGestureListener shotSizeHolder3 = this.shotView;
                multiFingersGestureStrategy2.onTouchMoveEvent(event.getX(), event.getY(), point, point2, event, shotSizeHolder3);

                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_MOVE <<<<<");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_MOVE <<<<<");
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_DOWN >>>>>");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_DOWN >>>>>");
                    }
                }

                // Pointer-down starts a two-finger gesture: the strategy takes its start length
                // and vector, and prePoint moves to the first pointer.
                MultiFingersGestureStrategy multiFingersGestureStrategy3 = (MultiFingersGestureStrategy) this.multiFingerStrategy.getValue();
                ShotGestureListener customGestureListener = this.shotView;
                multiFingersGestureStrategy3.onTouchDownEvent(event, customGestureListener);

                this.prePoint.set(event.getX(), event.getY());

                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_DOWN <<<<<");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("GestureDispatchCenter", "method->handleMultiFingerEvent ACTION_DOWN <<<<<");
                    }
                }
            }

            // Every two-finger event is reported consumed, including actions not handled above.
            result = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ShotGestureListener customGestureListener2 = this.shotView;
            if (customGestureListener2 != null) {
                customGestureListener2.onPress();
            }
        }

        return result;
    }
}
