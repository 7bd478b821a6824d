/*
 * Converts caption colors and alignment between the forms the editor uses: packed color ints,
 * SimpleColor and the SDK's NvsColor, plus an alignment name to a numeric code. The color
 * conversions log their inputs with the given source string when that log level is enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import android.graphics.Color;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.SimpleColor;
import com.meicam.sdk.NvsColor;

import app.project.DiffCallback;
import app.util.CommonUtils;

public final class TextStyleUtils {

    public static final DiffCallback sharedCache = new DiffCallback(12);

    /**
     * Fully transparent black (alpha 0), returned by toColorInt for a null color.
     */
    public static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

    /**
     * Maps "LEFT", "CENTER" and "RIGHT" to 0, 1 and 2. Any other text, including lowercase, throws
     * IllegalArgumentException, and null fails the parameter check first.
     */
    public static int parseAlignment(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "alignment");
        int i;
        switch (str) {
            case "LEFT":
                i = 0;
                break;
            case "CENTER":
                i = 1;
                break;
            case "RIGHT":
                i = 2;
                break;
            default:
                throw new IllegalArgumentException("no such alignment: " + str);
        }

    return i;
    }

    /**
     * Splits the packed int into red, green and blue bytes and scales each to 0..1. The int's own
     * alpha byte is ignored and f is used as alpha. Example: 0xFF8000 with f 0.5 gives (1.0,
     * 0.502, 0.0, 0.5).
     */
    public static NvsColor toNvsColor(int i, String str, float f) {
        int i2 = (i >> 16) & 255;
        int i3 = (i >> 8) & 255;
        int i4 = i & 255;
        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder();
            sb.append("method->convertColorTo [color = ");
            sb.append(i);
            sb.append(" rColor: ");
            sb.append(i2);
            sb.append(" gColor: ");
            sb.append(i3);
            sb.append(" bColor: ");
            sb.append(i4);
            sb.append(", alpha = ");
            sb.append(f);
            sb.append(" source: ");
            sb.append(str);
            sb.append("]");
            String sbToString = sb.toString();
            Log.i("TextStyleUtils", sbToString);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("TextStyleUtils", sbToString);
            }
        }
        return new NvsColor(i2 / 255.0f, i3 / 255.0f, i4 / 255.0f, f);
    }

    /**
     * True when any channel is NaN. Also true when Color.rgb rounds red, green and blue to 0 and
     * the opacity percent is 0, meaning alpha below 0.01 (negatives included). A null color is not
     * transparent.
     */
    public static boolean isTransparent(SimpleColor simpleColor) {
        if (simpleColor != null) {
            if (Float.valueOf(simpleColor.getRed()).equals(Float.NaN) || Float.valueOf(simpleColor.getGreen()).equals(Float.NaN) || Float.valueOf(simpleColor.getBlue()).equals(Float.NaN) || Float.valueOf(simpleColor.getAlpha()).equals(Float.NaN)) {
                return true;
            }
            int rgb = Color.rgb(simpleColor.getRed(), simpleColor.getGreen(), simpleColor.getBlue());
            int percentByValueForTransparency = getOpacityPercent(simpleColor);
            return ((rgb >> 16) & 255) == 0 && ((rgb >> 8) & 255) == 0 && (rgb & 255) == 0
                    && percentByValueForTransparency == 0;
        }
        return false;
    }

    /**
     * Returns Color.rgb of the channels, which is always opaque; alpha is dropped, so callers that
     * need opacity read getOpacityPercent separately. A null color gives TRANSPARENT_COLOR. The
     * split channels and the opacity are computed only for the log line.
     */
    public static int toColorInt(SimpleColor simpleColor, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "source");
        if (simpleColor != null) {
            int rgb = Color.rgb(simpleColor.getRed(), simpleColor.getGreen(), simpleColor.getBlue());
            int i = (rgb >> 16) & 255;
            int i2 = (rgb >> 8) & 255;
            int i3 = rgb & 255;
            int opacityPercent = getOpacityPercent(simpleColor);
            if (CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("method->transformColor simpleColor: ");
                sb.append(simpleColor);
                sb.append(" -- rColor: ");
                sb.append(i);
                sb.append(" gColor: ");
                sb.append(i2);
                sb.append(" bColor: ");
                sb.append(i3);
                sb.append(" opacity: ");
                sb.append(opacityPercent);
                sb.append(" source: ");
                sb.append(str);
                String sbToString = sb.toString();
                Log.i("TextStyleUtils", sbToString);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("TextStyleUtils", sbToString);
                    return rgb;
                }
                return rgb;
            }
            return rgb;
        }
        return TRANSPARENT_COLOR;
    }

    /**
     * Alpha times 100, truncated toward zero and clamped to 0..100; null gives 0. Examples: 0.567
     * gives 56, 1.2 gives 100 and -0.3 gives 0.
     */
    public static int getOpacityPercent(SimpleColor simpleColor) {
        if (simpleColor == null) {
            return 0;
        }
        return Math.min(100, Math.max(0, (int) (simpleColor.getAlpha() * 100)));
    }
}
