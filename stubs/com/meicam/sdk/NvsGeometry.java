// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Not part of the engine's API: the arithmetic of boxes in canonical coordinates (y up). */
final class NvsGeometry {
    private NvsGeometry() {
    }

    static PointF rotate(PointF p, PointF about, float degrees) {
        double a = Math.toRadians(degrees);
        double dx = p.x - about.x;
        double dy = p.y - about.y;
        return new PointF((float) (about.x + dx * Math.cos(a) - dy * Math.sin(a)),
                (float) (about.y + dx * Math.sin(a) + dy * Math.cos(a)));
    }

    /**
     * Size of a text laid out without a font engine: each character half the font size wide
     * (letter spacing in percent), each line 1.2 font sizes high plus the line spacing.
     */
    static float[] textSize(String text, float fontSize, boolean vertical, float letterSpacing, float lineSpacing) {
        String[] lines = (text == null || text.isEmpty() ? " " : text).split("\n", -1);
        int longest = 1;
        for (String l : lines) longest = Math.max(longest, l.codePointCount(0, l.length()));
        float spacing = letterSpacing > 0 ? letterSpacing / 100f : 1f;
        float along = longest * fontSize * 0.5f * spacing;
        float across = lines.length * fontSize * 1.2f + Math.max(0, lines.length - 1) * lineSpacing;
        return vertical ? new float[]{across, along} : new float[]{along, across};
    }

    /** Corners of a w x h box scaled, turned and moved to centre: left-top, left-bottom, right-bottom, right-top. */
    static List<PointF> box(float w, float h, PointF center, float scaleX, float scaleY, float degrees) {
        float hw = w * scaleX / 2f;
        float hh = h * scaleY / 2f;
        PointF origin = new PointF(0f, 0f);
        float[][] corners = {{-hw, hh}, {-hw, -hh}, {hw, -hh}, {hw, hh}};
        List<PointF> out = new ArrayList<>();
        for (float[] c : corners) {
            PointF r = rotate(new PointF(c[0], c[1]), origin, degrees);
            out.add(new PointF(r.x + center.x, r.y + center.y));
        }
        return out;
    }
}
