/*
 * Character style that paints text with a linear gradient through the given colors. Because no
 * positions are passed, the colors are spaced evenly, and CLAMP repeats the edge colors beyond the
 * ends.
 */
package app.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextSpan extends CharacterStyle {
    public final int[] colors;
    public final int widthScale;

    public GradientTextSpan(int[] colors, int widthScale) {
        this.colors = colors;
        this.widthScale = widthScale;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // The gradient runs diagonally from (0,0) to (widthScale × text size, text size). Example:
        // a text size of 40 with widthScale 3 spans 120 pixels across and 40 down.
        float textSize = this.widthScale * textPaint.getTextSize();
        textPaint.setShader(new LinearGradient(0.0f, 0.0f, textSize, textPaint.getTextSize(), this.colors, (float[]) null, Shader.TileMode.CLAMP));
    }
}
