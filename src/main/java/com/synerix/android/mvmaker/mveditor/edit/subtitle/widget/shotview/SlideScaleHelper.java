/*
 * Snaps the scale of axis-aligned content to the borders of a centered viewWidth by viewHeight
 * area inside the view. getSlideScaleFactor finds the content's bounding box and takes the nearest
 * of its four border distances. On first entry within the threshold it computes a one-off scale
 * factor from that distance and the content size, vibrating once. While the content stays inside,
 * a scale near 1 is forced to exactly 1, and leaving the zone clears both flags.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;

import java.util.ArrayList;

import helpers.ClipEffectHelper;
import core.BeatPosition;
import core.Lazy;
import app.util.CommonUtils;

public final class SlideScaleHelper {

    /**
     * Set with a vibration on the first call inside the zone and cleared only on leaving it, so
     * the vibration fires once per approach.
     */
    public boolean scaleLocked;

    /**
     * True while the content stays within the threshold; it switches the zone handling from
     * computing a factor to only testing the current scale.
     */
    public boolean isSliding;

    /**
     * viewHeight and viewWidth size the centered inner area whose edges act as snap borders; this
     * class never assigns them, so both are 0 until a caller does.
     */
    public int viewHeight;

    public int viewWidth;

    public final View view;

    public final Lazy threshold;

    public final float tolerance = 0.03f;

    public SlideScaleHelper(DrawRect drawRect) {
        this.view = drawRect;
        this.threshold = ClipEffectHelper.lazy(ShotDefaultValue.FIVE_DP);
    }

    public final BeatPosition getSlideScaleFactor(ArrayList<PointF> arrayList, float angle, float scale) {
        // Zero for angles of 0, 90, 180 and so on; any other rotation skips snapping and returns
        // the inputs with keepScale true.
        float rotation = Math.abs(angle) % 90;
        boolean keepScale = true;
        // only axis-aligned content snaps to the view borders
        if(rotation == 0.0f) {
            float slideScaleFactor;
            if(!arrayList.isEmpty()) {
                float minX = arrayList.get(0).x;
                float minY = arrayList.get(0).y;
                float maxX = arrayList.get(0).x;
                float maxY = arrayList.get(0).y;
                for(PointF point : arrayList) {
                    float x = point.x;
                    if(minX > x) {
                        minX = x;
                    }
                    float y = point.y;
                    if(minY > y) {
                        minY = y;
                    }
                    if(maxX < x) {
                        maxX = x;
                    }
                    if(maxY < y) {
                        maxY = y;
                    }
                }

                // Border positions in view pixels: for a 1080-wide view and viewWidth 800 the left
                // border is 140 and the right 940.
                float width = this.view.getWidth() / 2.0f - this.viewWidth / 2.0f;
                float halfWidth = this.view.getWidth() / 2.0f;
                float rightEdge = this.viewWidth / 2.0f + halfWidth;
                float height = this.view.getHeight() / 2.0f - this.viewHeight / 2.0f;
                float halfHeight = this.view.getHeight() / 2.0f;
                float bottomEdge = this.viewHeight / 2.0f + halfHeight;
                // Each distance is positive while the content lies inside its border and negative
                // once it crosses.
                float left = minX - width;
                float right = rightEdge - maxX;
                float top = minY - height;
                float bottom = bottomEdge - maxY;

                // nearest border distance and its sign
                float abs = Math.abs(left);
                float signum = abs / ClipEffectHelper.signum(left);
                // Strict comparisons keep the earlier border on ties, in the order left, right,
                // top, bottom.
                if(abs > Math.abs(right)) {
                    abs = Math.abs(right);
                    signum = abs / ClipEffectHelper.signum(right);
                }

                if(abs > Math.abs(top)) {
                    abs = Math.abs(top);
                    signum = abs / ClipEffectHelper.signum(top);
                }

                if(abs > Math.abs(bottom)) {
                    abs = Math.abs(bottom);
                    signum = abs / ClipEffectHelper.signum(bottom);
                }

                BeatPosition aPair = new BeatPosition(abs, signum);
                float contentWidth = maxX - minX;
                float contentHeight = maxY - minY;
                // The distance is truncated to int first, so with a threshold of 5 a distance of
                // 5.9 counts as outside and 4.9 as inside.
                if(((int) Math.abs(((Number) aPair.getFirst()).floatValue())) < ((Number) this.threshold.getValue()).intValue()) {
                    if(this.isSliding) {
                        if(CommonUtils.isLevelEnabled(4)) {
                            Log.i("CapStickerScaleHelper", "method->getSlideScaleFactorHelper keep scale");
                            if(CommonUtils.debugEnabled) {
                                LogHelper.info("CapStickerScaleHelper", "method->getSlideScaleFactorHelper keep scale");
                            }
                        }

                        // While sliding, a scale within tolerance yields factor 0, which forces
                        // the returned scale to exactly 1; any other scale passes through.
                        float one = 1;
                        if(!(scale > one + this.tolerance) && !(scale < one - this.tolerance)) {
                            slideScaleFactor = 0.0f;
                        }
                        else {
                            slideScaleFactor = 1.0f;
                        }
                    }
                    else {
                        this.isSliding = true;
                        if(!this.scaleLocked) {
                            this.scaleLocked = true;
                            ViewUtils.vibrate(this.view);
                        }

                        float distance = ((Number) aPair.getFirst()).floatValue();
                        float beamCenterDistance = ((Number) aPair.getSecond()).floatValue() * distance;
                        float newSize;
                        // A left or right winner sizes along the width; otherwise contentWidth
                        // takes the height so the divisor below uses the same axis.
                        if(left == beamCenterDistance || right == beamCenterDistance) {
                            float doubled = ((Number) aPair.getFirst()).floatValue() * 2.0f;
                            newSize = ((Number) aPair.getSecond()).floatValue() * doubled + contentWidth;
                        }
                        else {
                            float doubled = ((Number) aPair.getFirst()).floatValue() * 2.0f;
                            newSize = ((Number) aPair.getSecond()).floatValue() * doubled + contentHeight;
                            contentWidth = contentHeight;
                        }

                        slideScaleFactor = (float) (newSize * 1.0 / ClipEffectHelper.signum(contentWidth));
                    }
                }
                else {
                    // Leaving the zone clears both flags, so the next approach recomputes a factor
                    // and vibrates again.
                    this.isSliding = false;
                    this.scaleLocked = false;
                    slideScaleFactor = 1.0f;
                }
            }
            else {
                // No points means no bounding box, so the scale is returned unchanged.
                slideScaleFactor = 1.0f;
            }

            if(slideScaleFactor == 0.0f) {
                keepScale = false;
                scale = 1.0f;
            }
            else if(slideScaleFactor != 1.0f) {
                // Any other factor multiplies the scale: 1.02 times 1.5 gives 1.53, and keepScale
                // turns false.
                scale = slideScaleFactor * scale;
                keepScale = false;
            }
        }

        return new BeatPosition(scale, keepScale);
    }
}
