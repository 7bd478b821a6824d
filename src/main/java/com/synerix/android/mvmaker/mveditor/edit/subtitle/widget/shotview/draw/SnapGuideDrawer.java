/*
 * When enabled and points holds exactly four corners, takes the midpoint of corners 0 and 2 as the
 * box center. If that center's x lies within 5dp of the view's horizontal middle, two 20dp
 * horizontal ticks are drawn inward from the left and right edges of the centered bounds at the
 * center's y. The vertical case works the same way with the y coordinate, drawing two vertical
 * ticks from the top and bottom edges. Both cases can fire in the same frame.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import drawing.DrawObject;
import util.ClipEffectHelper;

// Draws short guide marks when the box center is close to the view center.
public final class SnapGuideDrawer extends DrawObject {

    /**
     * Defaults to false, so nothing is drawn until a caller enables it.
     */
    public boolean enabled;


    @Override
    public final void draw(Canvas canvas) {
        PointF pointF;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (!enabled) return;
        View host = view;
        // Corners 0 and 2 are treated as diagonal; any other point count yields no center and no
        // guides.
        if (points.size() == 4) {
            pointF = new PointF();
            ArrayList corners = points;
            float centerX = (((PointF) corners.get(0)).x + ((PointF) corners.get(2)).x) / 2.0f;
            float divisor = 2;
            pointF.x = centerX;
            pointF.y = (((PointF) corners.get(0)).y + ((PointF) corners.get(2)).y) / divisor;
        } else {
            pointF = null;
        }
        if (pointF != null) {

            // The center is truncated to int and the half-width uses int division. Example: width
            // 1081 gives 540; a center x of 543.7 becomes 543; the difference of 3 passes if 5dp
            // exceeds 3px.
            boolean xGuide = Math.abs((int) pointF.x - host.getWidth() / 2) < ClipEffectHelper.dpToPx(5f);
            if (xGuide) {
                // Left edge of the bounds centered in the view. Example: width 1000 and
                // boundsWidth 400 start the tick at 300.
                float leftStart = (host.getWidth() - boundsWidth) / 2.0f;
                float leftLength = ClipEffectHelper.dpToPx(20f);
                canvas.drawLine(leftStart, pointF.y, leftStart + leftLength, pointF.y, getPaint());
                float rightLength = ClipEffectHelper.dpToPx(20f);
                canvas.drawLine(((host.getWidth() + boundsWidth) / 2.0f) - rightLength, pointF.y, (host.getWidth() + boundsWidth) / 2.0f, pointF.y, getPaint());
            }
            boolean yGuide = Math.abs((int) pointF.y - host.getHeight() / 2) < ClipEffectHelper.dpToPx(5f);

            if (yGuide) {
                // The top tick runs from the bounds' top edge downward, and the bottom tick ends
                // at the bounds' bottom edge.
                canvas.drawLine(pointF.x, (host.getHeight() - boundsHeight) / 2.0f, pointF.x, (host.getHeight() - boundsHeight) / 2.0f + ClipEffectHelper.dpToPx(20f), getPaint());
                float bottomLength = ClipEffectHelper.dpToPx(20f);
                canvas.drawLine(pointF.x, (host.getHeight() + boundsHeight) / 2.0f - bottomLength, pointF.x, (host.getHeight() + boundsHeight) / 2.0f, getPaint());
            }
        }
    }

    public SnapGuideDrawer(View view) {
        super(view);
    }
}
