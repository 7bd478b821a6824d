// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A caption made of several text parts (from a compound caption package), stacked top to bottom
 * and placed as one. The package's layout is not read: a new compound caption has one part. The
 * transform works as for NvsCaption, in the same parameters.
 */
public class NvsCompoundCaption extends NvsFx {
    static final float DEFAULT_FONT_SIZE = 72f;

    /** One text part. */
    static final class Part {
        String text = "";
        NvsColor textColor = new NvsColor(1f, 1f, 1f, 1f);
        String fontFamily = "";
        boolean drawOutline;
        NvsColor outlineColor = new NvsColor(0f, 0f, 0f, 1f);
        float outlineWidth = 3f;
        NvsColor backgroundColor = new NvsColor(0f, 0f, 0f, 0f);

        Part copy() {
            Part p = new Part();
            p.text = text;
            p.textColor = NvsColor.copyOf(textColor);
            p.fontFamily = fontFamily;
            p.drawOutline = drawOutline;
            p.outlineColor = NvsColor.copyOf(outlineColor);
            p.outlineWidth = outlineWidth;
            p.backgroundColor = NvsColor.copyOf(backgroundColor);
            return p;
        }
    }

    final List<Part> parts = new ArrayList<>();
    long currentKeyFrameTime;

    NvsCompoundCaption(int partCount) {
        for (int i = 0; i < partCount; i++) parts.add(new Part());
    }

    private Part part(int index) {
        return index >= 0 && index < parts.size() ? parts.get(index) : null;
    }

    public int getCaptionCount() {
        return parts.size();
    }

    public String getText(int index) {
        Part p = part(index);
        return p == null ? null : p.text;
    }

    public void setText(int index, String text) {
        Part p = part(index);
        if (p != null) p.text = text == null ? "" : text;
    }

    public NvsColor getTextColor(int index) {
        Part p = part(index);
        return p == null ? null : NvsColor.copyOf(p.textColor);
    }

    public void setTextColor(int index, NvsColor color) {
        Part p = part(index);
        if (p != null) p.textColor = NvsColor.copyOf(color);
    }

    public String getFontFamily(int index) {
        Part p = part(index);
        return p == null ? null : p.fontFamily;
    }

    public void setFontFamily(int index, String family) {
        Part p = part(index);
        if (p != null) p.fontFamily = family == null ? "" : family;
    }

    public boolean getDrawOutline(int index) {
        Part p = part(index);
        return p != null && p.drawOutline;
    }

    public void setDrawOutline(boolean drawOutline, int index) {
        Part p = part(index);
        if (p != null) p.drawOutline = drawOutline;
    }

    public NvsColor getOutlineColor(int index) {
        Part p = part(index);
        return p == null ? null : NvsColor.copyOf(p.outlineColor);
    }

    public void setOutlineColor(NvsColor color, int index) {
        Part p = part(index);
        if (p != null) p.outlineColor = NvsColor.copyOf(color);
    }

    public float getOutlineWidth(int index) {
        Part p = part(index);
        return p == null ? 0f : p.outlineWidth;
    }

    public void setOutlineWidth(float width, int index) {
        Part p = part(index);
        if (p != null) p.outlineWidth = width;
    }

    public NvsColor getBackgroundColor(int index) {
        Part p = part(index);
        return p == null ? null : NvsColor.copyOf(p.backgroundColor);
    }

    public void setBackgroundColor(NvsColor color, int index) {
        Part p = part(index);
        if (p != null) p.backgroundColor = NvsColor.copyOf(color);
    }

    // --- placement (as NvsCaption) ---

    public void setCurrentKeyFrameTime(long time) {
        currentKeyFrameTime = time;
    }

    public float getScaleX() {
        return floatAt(NvsCaption.SCALE_X, currentKeyFrameTime);
    }

    public void setScaleX(float scale) {
        setFloatAt(NvsCaption.SCALE_X, scale, currentKeyFrameTime);
    }

    public float getScaleY() {
        return floatAt(NvsCaption.SCALE_Y, currentKeyFrameTime);
    }

    public void setScaleY(float scale) {
        setFloatAt(NvsCaption.SCALE_Y, scale, currentKeyFrameTime);
    }

    public float getRotationZ() {
        return floatAt(NvsCaption.ROT_Z, currentKeyFrameTime);
    }

    public void setRotationZ(float degrees) {
        setFloatAt(NvsCaption.ROT_Z, degrees, currentKeyFrameTime);
    }

    public PointF getCaptionTranslation() {
        return new PointF(floatAt(NvsCaption.TRANS_X, currentKeyFrameTime), floatAt(NvsCaption.TRANS_Y, currentKeyFrameTime));
    }

    public void setCaptionTranslation(PointF p) {
        if (p == null) return;
        setFloatAt(NvsCaption.TRANS_X, p.x, currentKeyFrameTime);
        setFloatAt(NvsCaption.TRANS_Y, p.y, currentKeyFrameTime);
    }

    public float getOpacity() {
        return floatAt(NvsCaption.OPACITY, currentKeyFrameTime);
    }

    public void setOpacity(float opacity) {
        setFloatAt(NvsCaption.OPACITY, opacity, currentKeyFrameTime);
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float z) {
        zValue = z;
    }

    public PointF getAnchorPoint() {
        return getCaptionTranslation();
    }

    public void translateCaption(PointF offset) {
        if (offset == null) return;
        PointF t = getCaptionTranslation();
        setCaptionTranslation(new PointF(t.x + offset.x, t.y + offset.y));
    }

    public void scaleCaption(float factor, PointF anchor) {
        setScaleX(getScaleX() * factor);
        setScaleY(getScaleY() * factor);
        if (anchor != null) {
            PointF t = getCaptionTranslation();
            setCaptionTranslation(new PointF(anchor.x + (t.x - anchor.x) * factor, anchor.y + (t.y - anchor.y) * factor));
        }
    }

    public void rotateCaption(float degrees, PointF anchor) {
        setRotationZ(getRotationZ() + degrees);
        if (anchor != null) {
            setCaptionTranslation(NvsGeometry.rotate(getCaptionTranslation(), anchor, degrees));
        }
    }

    private float[] partSize(Part p) {
        // In this stub a part's size is estimated from its character count at a fixed 72-point
        // font, with no spacing and its own font family and outline ignored, so every box below
        // only approximates the real engine, which measures the text as it lays it out with fonts.
        return NvsGeometry.textSize(p.text, DEFAULT_FONT_SIZE, false, 100f, 0f);
    }

    /** Corners of one part as shown (left-top, left-bottom, right-bottom, right-top); boundingType is not used. */
    public List<PointF> getCaptionBoundingVertices(int index, int boundingType) {
        Part p = part(index);
        if (p == null) return null;
        float total = 0;
        float above = 0;
        for (int i = 0; i < parts.size(); i++) {
            float h = partSize(parts.get(i))[1];
            if (i < index) above += h;
            total += h;
        }
        float[] size = partSize(p);
        float offsetY = total / 2 - above - size[1] / 2;
        PointF t = getCaptionTranslation();
        PointF center = NvsGeometry.rotate(new PointF(t.x, t.y + offsetY * getScaleY()), t, getRotationZ());
        return NvsGeometry.box(size[0], size[1], center, getScaleX(), getScaleY(), getRotationZ());
    }

    /** Corners of the whole caption as shown (left-top, left-bottom, right-bottom, right-top). */
    public List<PointF> getCompoundBoundingVertices(int boundingType) {
        // The whole box here is the widest part by the summed heights of all parts, using the same
        // estimated sizes and centred on the translation, not a box taken from laid-out text as in
        // the real engine.
        float w = 0;
        float h = 0;
        for (Part p : parts) {
            float[] s = partSize(p);
            w = Math.max(w, s[0]);
            h += s[1];
        }
        return NvsGeometry.box(w, h, getCaptionTranslation(), getScaleX(), getScaleY(), getRotationZ());
    }
}
