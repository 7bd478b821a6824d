/*
 * Draws edge guide lines when an extreme corner of the box comes close to the matching edge of a
 * bounds rectangle centered in the view. draw first scans points for its leftmost, topmost,
 * rightmost and bottommost entries and stores them in the four point fields. It then asks
 * isSnapVisible and compares each extreme coordinate with an edge getter. The edge getters
 * recompute the edges from the view size and boundsWidth/boundsHeight on every call. With an empty
 * points list the scan is skipped and the previous extremes are reused; before any scan these are
 * PointFs at the origin.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import drawing.DrawHost;
import drawing.DrawObject;
import og.o_2;
import util.ClipEffectHelper;

public final class BoundsSnapStrategy extends DrawObject implements DrawHost {

    /**
     * Must be true, together with the axis-aligned check, for any guide line to be drawn.
     */
    public boolean enabled;

    /**
     * After a scan these hold references to elements of points rather than copies, so they follow
     * later changes to those objects.
     */
    public PointF leftPoint = new PointF();
    public PointF topPoint = new PointF();
    public PointF rightPoint = new PointF();
    public PointF bottomPoint = new PointF();

    /**
     * Lazily created from PaintFactory.PAINT_3; getSnapThreshold reads its value as a Number and
     * truncates it to int pixels.
     */
    public final o_2 snapThreshold = ClipEffectHelper.lazy(PaintFactory.PAINT_3);

    public BoundsSnapStrategy(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Find the leftmost, topmost, rightmost and bottommost corners.
        if (!this.points.isEmpty()) {
            float minX = ((PointF) this.points.get(0)).x;
            float minY = ((PointF) this.points.get(0)).y;
            float maxX = ((PointF) this.points.get(0)).x;
            float maxY = ((PointF) this.points.get(0)).y;
            this.leftPoint = (PointF) this.points.get(0);
            this.topPoint = (PointF) this.points.get(0);
            this.rightPoint = (PointF) this.points.get(0);
            this.bottomPoint = (PointF) this.points.get(0);
            // The comparisons are non-strict, so on a tie the later point wins: with corners at
            // x=10 in positions 0 and 3, leftPoint ends as the one in position 3.
            for (PointF pointF : (ArrayList<PointF>) this.points) {
                if (minX >= pointF.x) {
                    this.leftPoint = pointF;
                    minX = pointF.x;
                }
                if (minY >= pointF.y) {
                    this.topPoint = pointF;
                    minY = pointF.y;
                }
                if (maxX <= pointF.x) {
                    this.rightPoint = pointF;
                    maxX = pointF.x;
                }
                if (maxY <= pointF.y) {
                    this.bottomPoint = pointF;
                    maxY = pointF.y;
                }
            }
        }
        // The four edges are tested independently, so a box near a corner of the bounds can get
        // two guide lines in one frame.
        if (isSnapVisible()) {
            // The comparison is strict. With a threshold of 10, leftPoint.x 105 and a left edge at
            // 100, the difference is 5 and the full-height left line is drawn; a difference of
            // exactly 10 draws nothing.
            if (Math.abs(this.leftPoint.x - getLeftEdgeX()) < getSnapThreshold()) {
                canvas.drawLine(getLeftEdgeX(), getTopEdgeY(), getLeftEdgeX(), getBottomEdgeY(), getPaint());
            }
            if (Math.abs(this.rightPoint.x - getRightEdgeX()) < getSnapThreshold()) {
                canvas.drawLine(getRightEdgeX(), getTopEdgeY(), getRightEdgeX(), getBottomEdgeY(), getPaint());
            }
            if (Math.abs(this.topPoint.y - getTopEdgeY()) < getSnapThreshold()) {
                canvas.drawLine(getLeftEdgeX(), getTopEdgeY(), getRightEdgeX(), getTopEdgeY(), getPaint());
            }
            if (Math.abs(this.bottomPoint.y - getBottomEdgeY()) < getSnapThreshold()) {
                canvas.drawLine(getLeftEdgeX(), getBottomEdgeY(), getRightEdgeX(), getBottomEdgeY(), getPaint());
            }
        }
    }

    public final int getSnapThreshold() {
        return ((Number) this.snapThreshold.getValue()).intValue();
    }

    public final float getBottomEdgeY() {
        // Example: view height 1000 and boundsHeight 200 give 500 + 100 = 600.
        return (this.view.getHeight() / 2.0f) + (this.boundsHeight / 2.0f);
    }

    public final float getLeftEdgeX() {
        return (this.view.getWidth() / 2.0f) - (this.boundsWidth / 2.0f);
    }

    public final float getRightEdgeX() {
        return (this.view.getWidth() / 2.0f) + (this.boundsWidth / 2.0f);
    }

    public final float getTopEdgeY() {
        return (this.view.getHeight() / 2.0f) - (this.boundsHeight / 2.0f);
    }

    // Guides are shown only while the box is axis-aligned and snapping is enabled.
    public final boolean isSnapVisible() {
        // For a box that is rotated even slightly, the leftmost corner differs from the topmost
        // and bottommost corners in y, so both equalities fail.
        return (this.leftPoint.y == this.topPoint.y || this.leftPoint.y == this.bottomPoint.y) && this.enabled;
    }

}
