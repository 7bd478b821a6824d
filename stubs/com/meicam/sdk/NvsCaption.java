// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * A text caption: its text and look as set, and its place in the picture. Positions are in the
 * engine's canonical coordinates: timeline pixels, origin at the picture's centre, y up. The
 * transform (translation, scale, rotation, opacity) lives in the parameters "Caption TransX",
 * "Caption TransY", "Caption ScaleX", "Caption ScaleY", "Caption RotZ" and "Track Opacity", so it
 * follows their keyframes at the current keyframe time.
 */
public class NvsCaption extends NvsFx {
    static final String TRANS_X = "Caption TransX";
    static final String TRANS_Y = "Caption TransY";
    static final String SCALE_X = "Caption ScaleX";
    static final String SCALE_Y = "Caption ScaleY";
    static final String ROT_Z = "Caption RotZ";
    static final String OPACITY = "Track Opacity";

    private String text = "";
    private NvsColor textColor = new NvsColor(1f, 1f, 1f, 1f);
    private NvsColor secondaryColor = new NvsColor(1f, 1f, 1f, 1f);
    private boolean drawOutline;
    private NvsColor outlineColor = new NvsColor(0f, 0f, 0f, 1f);
    private float outlineWidth = 3f;
    private boolean drawShadow;
    private NvsColor shadowColor = new NvsColor(0f, 0f, 0f, 0.5f);
    private PointF shadowOffset = new PointF(7f, -7f);
    private float shadowFeather = 5f;
    private float fontSize = 72f;
    private String fontFamily = "";
    private String fontFilePath = "";
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private int weight = 400;
    private NvsColor backgroundColor = new NvsColor(0f, 0f, 0f, 0f);
    private float backgroundRadius;
    private int textAlignment = 1;
    private int textVerticalAlignment;
    private boolean verticalLayout;
    private int letterSpacingType;
    private float letterSpacing = 100f;
    private float lineSpacing;
    private float boundaryPaddingRatio;
    private float centerPolarAngle;
    private float centerAzimuthAngle;
    private float polarAngleRange;
    private float panoramicScaleX = 1f;
    private float panoramicScaleY = 1f;
    private float panoramicRotation;
    private String modularAnimationPackageId = "";
    private int modularCaptionAnimationPeroid;
    private int modularCaptionInAnimationDuration;
    private int modularCaptionOutAnimationDuration;
    private String modularInAnimationPackageId = "";
    private String modularOutAnimationPackageId = "";
    long currentKeyFrameTime;

    NvsCaption() {
        setIgnoreBackground(true);
    }

    // --- text and look ---

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public NvsColor getTextColor() {
        return NvsColor.copyOf(textColor);
    }

    public void setTextColor(NvsColor color) {
        textColor = NvsColor.copyOf(color);
    }

    public NvsColor getSecondaryColor() {
        return NvsColor.copyOf(secondaryColor);
    }

    public boolean getDrawOutline() {
        return drawOutline;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public NvsColor getOutlineColor() {
        return NvsColor.copyOf(outlineColor);
    }

    public void setOutlineColor(NvsColor color) {
        outlineColor = NvsColor.copyOf(color);
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float width) {
        outlineWidth = width;
    }

    public boolean getDrawShadow() {
        return drawShadow;
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
    }

    public NvsColor getShadowColor() {
        return NvsColor.copyOf(shadowColor);
    }

    public void setShadowColor(NvsColor color) {
        shadowColor = NvsColor.copyOf(color);
    }

    public PointF getShadowOffset() {
        return shadowOffset == null ? null : new PointF(shadowOffset.x, shadowOffset.y);
    }

    public void setShadowOffset(PointF offset) {
        shadowOffset = offset == null ? null : new PointF(offset.x, offset.y);
    }

    public float getShadowFeather() {
        return shadowFeather;
    }

    public void setShadowFeather(float feather) {
        shadowFeather = feather;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float size) {
        fontSize = size;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String family) {
        fontFamily = family == null ? "" : family;
    }

    public String getFontFilePath() {
        return fontFilePath;
    }

    /** Uses a font file; the family becomes the one the file registers as. */
    public void setFontByFilePath(String path) {
        fontFilePath = path == null ? "" : path;
        fontFamily = fontFilePath.isEmpty() ? "" : NvsStreamingContext.fontFamilyOf(fontFilePath);
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean getUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public int getWeight() {
        return weight;
    }

    public NvsColor getBackgroundColor() {
        return NvsColor.copyOf(backgroundColor);
    }

    public void setBackgroundColor(NvsColor color) {
        backgroundColor = NvsColor.copyOf(color);
    }

    public float getBackgroundRadius() {
        return backgroundRadius;
    }

    public void setBackgroundRadius(float radius) {
        backgroundRadius = radius;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int alignment) {
        textAlignment = alignment;
    }

    public int getTextVerticalAlignment() {
        return textVerticalAlignment;
    }

    public boolean getVerticalLayout() {
        return verticalLayout;
    }

    public int getLetterSpacingType() {
        return letterSpacingType;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public float getBoundaryPaddingRatio() {
        return boundaryPaddingRatio;
    }

    public float getCenterPolarAngle() {
        return centerPolarAngle;
    }

    public float getCenterAzimuthAngle() {
        return centerAzimuthAngle;
    }

    public float getPolarAngleRange() {
        return polarAngleRange;
    }

    public float getPanoramicScaleX() {
        return panoramicScaleX;
    }

    public float getPanoramicScaleY() {
        return panoramicScaleY;
    }

    public float getPanoramicRotation() {
        return panoramicRotation;
    }

    /** Applies a modular caption animation package; null or empty takes it off. */
    public void applyModularCaptionAnimation(String packageId) {
        modularAnimationPackageId = packageId == null ? "" : packageId;
        if (modularAnimationPackageId.isEmpty()) {
            modularCaptionAnimationPeroid = 0;
        }
    }

    /** Applies the in (entrance) animation package; null or empty takes it off. */
    public void applyModularCaptionInAnimation(String packageId) {
        modularInAnimationPackageId = packageId == null ? "" : packageId;
        if (modularInAnimationPackageId.isEmpty()) {
            modularCaptionInAnimationDuration = 0;
        }
    }

    /** Applies the out (exit) animation package; null or empty takes it off. */
    public void applyModularCaptionOutAnimation(String packageId) {
        modularOutAnimationPackageId = packageId == null ? "" : packageId;
        if (modularOutAnimationPackageId.isEmpty()) {
            modularCaptionOutAnimationDuration = 0;
        }
    }

    public void setModularCaptionAnimationPeroid(int periodMs) {
        modularCaptionAnimationPeroid = Math.max(0, periodMs);
    }

    public void setModularCaptionInAnimationDuration(int durationMs) {
        modularCaptionInAnimationDuration = Math.max(0, durationMs);
    }

    public void setModularCaptionOutAnimationDuration(int durationMs) {
        modularCaptionOutAnimationDuration = Math.max(0, durationMs);
    }

    public int getModularCaptionAnimationPeroid() {
        return modularCaptionAnimationPeroid;
    }

    public int getModularCaptionInAnimationDuration() {
        return modularCaptionInAnimationDuration;
    }

    public int getModularCaptionOutAnimationDuration() {
        return modularCaptionOutAnimationDuration;
    }

    // --- placement ---

    /** The time (from the caption's in point) at which keyframed transform properties are read and set. */
    public void setCurrentKeyFrameTime(long time) {
        currentKeyFrameTime = time;
    }

    public float getScaleX() {
        return floatAt(SCALE_X, currentKeyFrameTime);
    }

    public void setScaleX(float scale) {
        setFloatAt(SCALE_X, scale, currentKeyFrameTime);
    }

    public float getScaleY() {
        return floatAt(SCALE_Y, currentKeyFrameTime);
    }

    public void setScaleY(float scale) {
        setFloatAt(SCALE_Y, scale, currentKeyFrameTime);
    }

    public float getRotationZ() {
        return floatAt(ROT_Z, currentKeyFrameTime);
    }

    public void setRotationZ(float degrees) {
        setFloatAt(ROT_Z, degrees, currentKeyFrameTime);
    }

    public PointF getCaptionTranslation() {
        return new PointF(floatAt(TRANS_X, currentKeyFrameTime), floatAt(TRANS_Y, currentKeyFrameTime));
    }

    public void setCaptionTranslation(PointF p) {
        if (p == null) return;
        setFloatAt(TRANS_X, p.x, currentKeyFrameTime);
        setFloatAt(TRANS_Y, p.y, currentKeyFrameTime);
    }

    public float getOpacity() {
        return floatAt(OPACITY, currentKeyFrameTime);
    }

    public void setOpacity(float opacity) {
        setFloatAt(OPACITY, opacity, currentKeyFrameTime);
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float z) {
        zValue = z;
    }

    /** Moves the caption by offset (canonical coordinates). */
    public void translateCaption(PointF offset) {
        if (offset == null) return;
        PointF t = getCaptionTranslation();
        setCaptionTranslation(new PointF(t.x + offset.x, t.y + offset.y));
    }

    /** Scales the caption by factor about a point (canonical coordinates). */
    public void scaleCaption(float factor, PointF anchor) {
        setScaleX(getScaleX() * factor);
        setScaleY(getScaleY() * factor);
        if (anchor != null) {
            PointF t = getCaptionTranslation();
            setCaptionTranslation(new PointF(anchor.x + (t.x - anchor.x) * factor, anchor.y + (t.y - anchor.y) * factor));
        }
    }

    /** Turns the caption by degrees (counter-clockwise) about a point (canonical coordinates). */
    public void rotateCaption(float degrees, PointF anchor) {
        setRotationZ(getRotationZ() + degrees);
        if (anchor != null) {
            PointF t = getCaptionTranslation();
            setCaptionTranslation(NvsGeometry.rotate(t, anchor, degrees));
        }
    }

    /** The centre of the caption's box, about which it is scaled and turned. */
    public PointF getAnchorPoint() {
        return getCaptionTranslation();
    }

    /** The text's box before the transform, centred on the origin. */
    public RectF getTextBoundingRect() {
        // The box size is estimated here from the text, font size, layout and spacing only. In
        // this stub, font family, font file, bold, italic and weight leave it unchanged, unlike
        // the SDK, which measures the text as its engine lays it out in the chosen font.
        float[] size = NvsGeometry.textSize(text, fontSize, verticalLayout, letterSpacing, lineSpacing);
        return new RectF(-size[0] / 2, size[1] / 2, size[0] / 2, -size[1] / 2);
    }

    /** The four corners of the caption as shown: left-top, left-bottom, right-bottom, right-top. */
    public List<PointF> getBoundingRectangleVertices() {
        RectF r = getTextBoundingRect();
        // The corners are built from that estimated box, so in this stub they have the same
        // limits: the font does not move them.
        return NvsGeometry.box(Math.abs(r.width()), Math.abs(r.height()), getCaptionTranslation(), getScaleX(), getScaleY(), getRotationZ());
    }

    void copyCaptionStateTo(NvsCaption c) {
        copyFxStateTo(c);
        c.text = text;
        c.textColor = NvsColor.copyOf(textColor);
        c.secondaryColor = NvsColor.copyOf(secondaryColor);
        c.drawOutline = drawOutline;
        c.outlineColor = NvsColor.copyOf(outlineColor);
        c.outlineWidth = outlineWidth;
        c.drawShadow = drawShadow;
        c.shadowColor = NvsColor.copyOf(shadowColor);
        c.shadowOffset = getShadowOffset();
        c.shadowFeather = shadowFeather;
        c.fontSize = fontSize;
        c.fontFamily = fontFamily;
        c.fontFilePath = fontFilePath;
        c.bold = bold;
        c.italic = italic;
        c.underline = underline;
        c.backgroundColor = NvsColor.copyOf(backgroundColor);
        c.backgroundRadius = backgroundRadius;
        c.textAlignment = textAlignment;
        c.modularAnimationPackageId = modularAnimationPackageId;
    }
}
