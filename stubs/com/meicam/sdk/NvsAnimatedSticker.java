// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

/**
 * An animated sticker: its place in the picture (canonical coordinates, as for captions), flips,
 * opacity and animation timings as set. Its box is the custom picture's size, or for a package
 * sticker (whose content is not read) a square of a third of the picture's shorter side.
 */
public class NvsAnimatedSticker extends NvsFx {
    float boxWidth;
    float boxHeight;
    private float scale = 1f;
    private boolean horizontalFlip;
    private boolean verticalFlip;
    private float rotationZ;
    private PointF translation = new PointF(0f, 0f);
    private float centerPolarAngle;
    private float centerAzimuthAngle;
    private float polarAngleRange;
    private float opacity = 1f;
    private int animatedStickerAnimationPeriod;
    private int animatedStickerInAnimationDuration;
    private int animatedStickerOutAnimationDuration;

    NvsAnimatedSticker(float boxWidth, float boxHeight) {
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean getHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean flip) {
        horizontalFlip = flip;
    }

    public boolean getVerticalFlip() {
        return verticalFlip;
    }

    public void setVerticalFlip(boolean flip) {
        verticalFlip = flip;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float degrees) {
        rotationZ = degrees;
    }

    public PointF getTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void setTranslation(PointF p) {
        if (p != null) translation = new PointF(p.x, p.y);
    }

    public float getCenterPolarAngle() {
        return centerPolarAngle;
    }

    public void setCenterPolarAngle(float v) {
        centerPolarAngle = v;
    }

    public float getCenterAzimuthAngle() {
        return centerAzimuthAngle;
    }

    public void setCenterAzimuthAngle(float v) {
        centerAzimuthAngle = v;
    }

    public float getPolarAngleRange() {
        return polarAngleRange;
    }

    public void setPolarAngleRange(float v) {
        polarAngleRange = v;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float z) {
        zValue = z;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getAnimatedStickerAnimationPeriod() {
        return animatedStickerAnimationPeriod;
    }

    public void setAnimatedStickerAnimationPeriod(int v) {
        animatedStickerAnimationPeriod = v;
    }

    public int getAnimatedStickerInAnimationDuration() {
        return animatedStickerInAnimationDuration;
    }

    public void setAnimatedStickerInAnimationDuration(int v) {
        animatedStickerInAnimationDuration = v;
    }

    public int getAnimatedStickerOutAnimationDuration() {
        return animatedStickerOutAnimationDuration;
    }

    public void setAnimatedStickerOutAnimationDuration(int v) {
        animatedStickerOutAnimationDuration = v;
    }

    public void translateAnimatedSticker(PointF offset) {
        if (offset != null) translation = new PointF(translation.x + offset.x, translation.y + offset.y);
    }

    /** Scales by factor about a point (canonical coordinates). */
    public void scaleAnimatedSticker(float factor, PointF anchor) {
        scale *= factor;
        if (anchor != null) {
            translation = new PointF(anchor.x + (translation.x - anchor.x) * factor, anchor.y + (translation.y - anchor.y) * factor);
        }
    }

    /** Turns by degrees about the sticker's centre. */
    public void rotateAnimatedSticker(float degrees) {
        rotationZ += degrees;
    }

    /** Turns by degrees about a point (canonical coordinates). */
    public void rotateAnimatedSticker(float degrees, PointF anchor) {
        rotationZ += degrees;
        if (anchor != null) translation = NvsGeometry.rotate(translation, anchor, degrees);
    }

    /** The four corners as shown: left-top, left-bottom, right-bottom, right-top. */
    public List<PointF> getBoundingRectangleVertices() {
        return NvsGeometry.box(boxWidth, boxHeight, translation, scale, scale, rotationZ);
    }
}
