/*
 * Makes a one-finger drag stick to four guide lines and passes the drag on to another gesture
 * strategy. The guide lines are the left, right, top and bottom edges that an item of itemWidth by
 * itemHeight would have if it were centred in the host view. Down events reset the per-edge
 * anchors. Move events compare the drawn bounds from the DrawHost (cast to BoundsSnapStrategy)
 * with those lines, send corrective onScroll calls to the listener, and hold an axis until the
 * finger travels more than the snap step from where it snapped. Up events pass straight through.
 * With itemWidth and itemHeight left at zero, the guide lines fall on the view's centre lines.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotGestureListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotSizeHolder;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.BoundsSnapStrategy;
import kotlin.jvm.internal.Intrinsics;

import drawing.DrawHost;
import helper.ClipEffectHelper;
import lazy.LazyValue;
import ui.KeyboardUtils;

public final class DragSnapGestureStrategy implements GestureStrategy {
    public final View hostView;
    public final DrawHost drawGroup;
    public final GestureStrategy nextStrategy;
    /**
     * Last position used for snapping or forwarding. It supplies the held coordinate, and it is
     * the previous point handed to nextStrategy while an axis is held.
     */
    public final PointF lastPoint;
    /**
     * Set on down. A move that stays within ShotSizeHolder.getSize() of it on both axes skips
     * snapping and is forwarded unchanged.
     */
    public final PointF downPoint;
    /**
     * Lazily resolved distances. snapRangeValue is how close an edge must be to its guide line to
     * engage. snapStepValue is how far the finger must move from the snap point to break away.
     * Both are read through getSnapRange and getSnapStep.
     */
    public final LazyValue snapRangeValue;
    public final LazyValue snapStepValue;

    public int itemWidth;
    public int itemHeight;

    /**
     * Per-edge tracking. lastX, lastXRight, lastY and lastYBottom follow the finger while the edge
     * is away from its line and freeze where it snapped, so each matching Delta field measures
     * travel since the snap. Each SnapAnchor is the start point of the next break-away onScroll.
     */
    public float lastX;
    public float leftSnapAnchor;
    public float lastXRight;
    public float rightSnapAnchor;
    public float lastXDelta;
    public float lastXRightDelta;
    public float lastY;
    public float topSnapAnchor;
    public float lastYBottom;
    public float bottomSnapAnchor;
    public float lastYDelta;
    public float lastYBottomDelta;

    /**
     * Per-edge latches that let a snap correction be sent once, not on every move. The two center
     * flags are cleared on each move past the slop and set again only while an already-snapped
     * edge is being held.
     */
    public boolean leftSnapped;
    public boolean rightSnapped;
    public boolean topSnapped;
    public boolean bottomSnapped;
    public boolean verticalCenterSnapped;
    public boolean horizontalCenterSnapped;

    /**
     * drawHost must be a BoundsSnapStrategy, because onTouchMoveEvent casts it. A null strategy
     * makes down and up return false and sends moves nowhere.
     */
    public DragSnapGestureStrategy(View view, DrawHost drawHost, GestureStrategy strategy) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.hostView = view;
        this.drawGroup = drawHost;
        this.nextStrategy = strategy;
        this.lastPoint = new PointF();
        this.downPoint = new PointF();
        this.snapRangeValue = ClipEffectHelper.lazy(GestureThresholdProvider.FIVE);
        this.snapStepValue = ClipEffectHelper.lazy(GestureThresholdProvider.SIX);
    }

    @Override
    public boolean onTouchUpEvent(MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(event, "event");
        GestureStrategy nextStrategy = this.nextStrategy;
        return nextStrategy != null && nextStrategy.onTouchUpEvent(event, listener);
    }

    @Override
    public void onTouchMoveEvent(float x, float y, PointF point, PointF previousPoint, MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(previousPoint, "prePointF");
        Intrinsics.checkNotNullParameter(event, "motionEvent");

        float dx = Math.abs(this.downPoint.x - x);
        float touchSlop = ShotSizeHolder.getSize();
        GestureStrategy nextStrategy = this.nextStrategy;

        // Snapping is only checked once the finger has left the slop around the down point
        if (dx > touchSlop || Math.abs(this.downPoint.y - y) > ShotSizeHolder.getSize()) {
            // These deltas grow with travel away from the snap point, because the last* values
            // stop following the finger once an edge has snapped.
            this.lastXDelta = Math.abs(x - this.lastX);
            this.lastXRightDelta = Math.abs(x - this.lastXRight);
            this.lastYDelta = Math.abs(y - this.lastY);
            this.lastYBottomDelta = Math.abs(y - this.lastYBottom);
            boolean snapVertical = false;
            this.horizontalCenterSnapped = false;
            this.verticalCenterSnapped = false;

            // Throws ClassCastException if the DrawHost given to the constructor is not a
            // BoundsSnapStrategy.
            BoundsSnapStrategy boundsSnapStrategy = (BoundsSnapStrategy) this.drawGroup;
            boolean snapHorizontal;

            // Engages when the drawn left edge lies within the snap range of the centred-left
            // line, hostWidth/2 - itemWidth/2. For example, host 1080 and item 400 give 340, so a
            // leftPoint.x of 335 qualifies whenever the range exceeds 5.
            if (boundsSnapStrategy.isSnapVisible() && Math.abs(boundsSnapStrategy.leftPoint.x - ((this.hostView.getWidth() / 2.0f) - (((float) this.itemWidth) / 2.0f))) < ((float) getSnapRange())) {
                // Break-away: the item moves only by the travel beyond the step. If the snap
                // happened at x 400, the finger is now at 440, the step were 30 and sign gave 1,
                // then newX is 410 and the listener scrolls from 400 to 410.
                if (this.lastXDelta > ((float) getSnapStep())) {
                    float snapDir = ClipEffectHelper.sign(x - this.leftSnapAnchor);
                    float newX = x - (snapDir * ((float) getSnapStep()));
                    if (listener != null) {
                        listener.onScroll(new PointF(this.leftSnapAnchor, y), new PointF(newX, y));
                    }
                    this.leftSnapped = false;
                    this.leftSnapAnchor = newX;
                    this.lastPoint.set(x, y);
                } else if (!this.leftSnapped) {
                    this.lastX = x;
                    this.leftSnapAnchor = x;
                    KeyboardUtils.hideKeyboard(this.hostView);
                    this.leftSnapped = true;
                    PointF pointF = new PointF();
                    float offsetX = ((this.hostView.getWidth() / 2.0f) - (((float) this.itemWidth) / 2.0f)) - boundsSnapStrategy.leftPoint.x;
                    pointF.set(point.x + offsetX, point.y);
                    if (listener != null) {
                        listener.onScroll(point, pointF);
                    }
                    this.lastPoint.set(x, y);
                } else {
                    this.horizontalCenterSnapped = true;
                }
                snapHorizontal = true;
            } else {
                // Away from the line: the latch clears and lastX keeps following the finger, so a
                // later snap measures from the new position.
                this.leftSnapped = false;
                this.lastX = x;
                snapHorizontal = false;
            }

            // The right edge is tested only when the left edge did not engage, so one horizontal
            // edge is handled per move. Its guide line is hostWidth/2 + itemWidth/2.
            if (!snapHorizontal) {
                if (boundsSnapStrategy.isSnapVisible() && Math.abs(boundsSnapStrategy.rightPoint.x - ((((float) this.itemWidth) / 2.0f) + (this.hostView.getWidth() / 2.0f))) < ((float) getSnapRange())) {
                    if (this.lastXRightDelta > ((float) getSnapStep())) {
                        float snapDir2 = ClipEffectHelper.sign(x - this.rightSnapAnchor);
                        float newX2 = x - (snapDir2 * ((float) getSnapStep()));
                        if (listener != null) {
                            listener.onScroll(new PointF(this.rightSnapAnchor, y), new PointF(newX2, y));
                        }
                        this.rightSnapped = false;
                        this.rightSnapAnchor = newX2;
                        this.lastPoint.set(x, y);
                    } else {
                        if (!this.rightSnapped) {
                            this.lastXRight = x;
                            this.rightSnapAnchor = x;
                            KeyboardUtils.hideKeyboard(this.hostView);
                            this.rightSnapped = true;
                            PointF snapPoint = new PointF();
                            float offsetX2 = ((((float) this.itemWidth) / 2.0f) + (this.hostView.getWidth() / 2.0f)) - boundsSnapStrategy.rightPoint.x;
                            snapPoint.set(point.x + offsetX2, point.y);
                            if (listener != null) {
                                listener.onScroll(point, snapPoint);
                            }
                            this.lastPoint.set(x, y);
                        } else {
                            this.horizontalCenterSnapped = true;
                        }
                        snapHorizontal = true;
                    }
                } else {
                    this.rightSnapped = false;
                    this.lastXRight = x;
                }
            }

            // The top edge follows the left-edge logic with the branches swapped. Within the step
            // it snaps or holds; beyond it, it breaks away. Its guide line is hostHeight/2 -
            // itemHeight/2.
            if (boundsSnapStrategy.isSnapVisible() && Math.abs(boundsSnapStrategy.topPoint.y - ((this.hostView.getHeight() / 2.0f) - (((float) this.itemHeight) / 2.0f))) < ((float) getSnapRange())) {
                if (!(this.lastYDelta > ((float) getSnapStep()))) {
                    if (!this.topSnapped) {
                        this.lastY = y;
                        this.topSnapAnchor = y;
                        KeyboardUtils.hideKeyboard(this.hostView);
                        this.topSnapped = true;
                        PointF point2 = new PointF();
                        float offsetY = ((this.hostView.getHeight() / 2.0f) - (((float) this.itemHeight) / 2.0f)) - boundsSnapStrategy.topPoint.y;
                        point2.set(point.x, point.y + offsetY);
                        if (listener != null) {
                            listener.onScroll(point, point2);
                        }
                        this.lastPoint.set(x, y);
                    } else {
                        this.verticalCenterSnapped = true;
                    }
                    snapVertical = true;
                } else {
                    float snapDir3 = ClipEffectHelper.sign(y - this.topSnapAnchor);
                    float newY = y - (snapDir3 * ((float) getSnapStep()));
                    if (listener != null) {
                        listener.onScroll(new PointF(x, this.topSnapAnchor), new PointF(x, newY));
                    }
                    this.topSnapped = false;
                    this.topSnapAnchor = newY;
                    this.lastPoint.set(x, y);
                }
            } else {
                this.topSnapped = false;
                this.lastY = y;
            }

            // The bottom edge is tested only when the top edge did not set snapVertical. Its guide
            // line is hostHeight/2 + itemHeight/2.
            if (!snapVertical) {
                if (boundsSnapStrategy.isSnapVisible() && Math.abs(boundsSnapStrategy.bottomPoint.y - ((((float) this.itemHeight) / 2.0f) + (this.hostView.getHeight() / 2.0f))) < ((float) getSnapRange())) {
                    if (this.lastYBottomDelta > ((float) getSnapStep())) {
                        float snapDirY = ClipEffectHelper.sign(y - this.bottomSnapAnchor);
                        float newY2 = y - (snapDirY * ((float) getSnapStep()));
                        if (listener != null) {
                            listener.onScroll(new PointF(x, this.bottomSnapAnchor), new PointF(x, newY2));
                        }
                        this.bottomSnapped = false;
                        this.bottomSnapAnchor = newY2;
                        this.lastPoint.set(x, y);
                    } else if (!this.bottomSnapped) {
                        this.lastYBottom = y;
                        this.bottomSnapAnchor = y;
                        KeyboardUtils.hideKeyboard(this.hostView);
                        this.bottomSnapped = true;
                        PointF pointF = new PointF();
                        float offsetY2 = ((((float) this.itemHeight) / 2.0f) + (this.hostView.getHeight() / 2.0f)) - boundsSnapStrategy.bottomPoint.y;
                        pointF.set(point.x, point.y + offsetY2);
                        if (listener != null) {
                            listener.onScroll(point, pointF);
                        }
                        this.lastPoint.set(x, y);
                        snapVertical = true;
                    } else {
                        snapVertical = true;
                        this.verticalCenterSnapped = true;
                    }
                } else {
                    this.bottomSnapped = false;
                    this.lastYBottom = y;
                }
            }

            // While snapped, the held axis keeps the last snapped position
            if (this.verticalCenterSnapped || this.horizontalCenterSnapped) {
                float snapX = this.horizontalCenterSnapped ? this.lastPoint.x : x;
                float snapY = this.verticalCenterSnapped ? this.lastPoint.y : y;
                // The held axis takes its value from lastPoint, so the next strategy sees no
                // motion on that axis. lastPoint is passed as its previous point and is then moved
                // to the forwarded position.
                if (nextStrategy != null) {
                    nextStrategy.onTouchMoveEvent(snapX, snapY, point, this.lastPoint, event, listener);
                }
                this.lastPoint.set(snapX, snapY);
            }

            // Once a snap branch engaged, the normal forward is skipped. previousPoint, the
            // dispatcher's shared prePoint, still moves to the raw finger position so the next
            // move measures from here.
            if (snapHorizontal || snapVertical) {
                previousPoint.set(x, y);
                return;
            }
        }

        // Reached inside the slop, or when no snap branch returned early, and forwards the move
        // unchanged.
        GestureStrategy nextStrategy2 = nextStrategy;
        if (!(nextStrategy2 instanceof GestureStrategy)) {
            nextStrategy2 = null;
        }
        if (nextStrategy2 != null) {
            nextStrategy2.onTouchMoveEvent(x, y, point, previousPoint, event, listener);
        }
    }

    @Override
    public boolean onTouchDownEvent(MotionEvent event, ShotGestureListener listener) {
        Intrinsics.checkNotNullParameter(event, "event");
        // All edges start tracked at the landing position, so the first deltas and break-away
        // anchors are measured from there.
        this.lastX = event.getX();
        this.leftSnapAnchor = event.getX();
        this.lastXRight = event.getX();
        this.rightSnapAnchor = event.getX();
        this.lastY = event.getY();
        this.topSnapAnchor = event.getY();
        this.lastYBottom = event.getY();
        this.bottomSnapAnchor = event.getY();
        this.lastPoint.set(event.getX(), event.getY());
        this.downPoint.set(event.getX(), event.getY());

        GestureStrategy nextStrategy = this.nextStrategy;
        return nextStrategy != null && nextStrategy.onTouchDownEvent(event, listener);
    }

    public final int getSnapRange() {
        // The intValue conversion drops any fractional part of the lazily computed threshold.
        return ((Number) this.snapRangeValue.getValue()).intValue();
    }

    public final int getSnapStep() {
        return ((Number) this.snapStepValue.getValue()).intValue();
    }
}
