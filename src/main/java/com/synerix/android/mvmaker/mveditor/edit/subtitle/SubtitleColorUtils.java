/*
 * Small helpers for subtitle colors. One sorts an integer into a ten-wide range label; the others
 * compare two SimpleColor values by opacity, or by red, green and blue. In the comparisons a null
 * color gives null for every channel, so two nulls match and a null never matches a non-null
 * color.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import com.synerix.android.media.editorbase.base.SimpleColor;

public final class SubtitleColorUtils {

    /**
     * Negatives give "-1", 0 to 89 give "[a,b)" with a rounded down to a multiple of ten, and 90
     * and above give "[90,INFINITE)". Example: 37 gives "[30,40)".
     */
    public static String getRangeLabel(int i) {
        return i < 0 ? "-1" : i < 10 ? "[0,10)" : i < 20 ? "[10,20)" : i < 30 ? "[20,30)" :
                i < 40 ? "[30,40)" : i < 50 ? "[40,50)" :
                        i < 60 ? "[50,60)" : i < 70 ? "[60,70)" : i < 80 ? "[70,80)" :
                                i < 90 ? "[80,90)" : "[90,INFINITE)";
    }
    /**
     * Alpha values are compared as boxed Floats through areEqual, which uses equals. NaN therefore
     * matches NaN, and 0.0 does not match -0.0.
     */
    public static boolean isSameOpacity(SimpleColor simpleColor, SimpleColor color) {
        Float valueOf2;
        Float valueOf = simpleColor != null ? Float.valueOf(simpleColor.getAlpha()) : null;

        if (color != null) {
            valueOf2 = Float.valueOf(color.getAlpha());
        } else {
            valueOf2 = null;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(valueOf, valueOf2);
    }
    /**
     * Checks red, then green, then blue, and returns false at the first channel that differs.
     * Alpha is not compared; isSameOpacity covers that.
     */
    public static boolean isSameRgb(SimpleColor simpleColor, SimpleColor color) {
        Float valueOf;
        Float valueOf2;
        if (simpleColor != null) {
            valueOf = Float.valueOf(simpleColor.getRed());
        } else {
            valueOf = null;
        }

        if (color != null) {
            valueOf2 = Float.valueOf(color.getRed());
        } else {
            valueOf2 = null;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(valueOf, valueOf2)) {
            return false;
        } else {
            Float valueOf3;
            Float valueOf4;
            if (simpleColor != null) {
                valueOf3 = Float.valueOf(simpleColor.getGreen());
            } else {
                valueOf3 = null;
            }

            if (color != null) {
                valueOf4 = Float.valueOf(color.getGreen());
            } else {
                valueOf4 = null;
            }

            if (!kotlin.jvm.internal.Intrinsics.areEqual(valueOf3, valueOf4)) {
                return false;
            } else {
                Float valueOf5;
                Float valueOf6;
                if (simpleColor != null) {
                    valueOf5 = Float.valueOf(simpleColor.getBlue());
                } else {
                    valueOf5 = null;
                }

                if (color != null) {
                    valueOf6 = Float.valueOf(color.getBlue());
                } else {
                    valueOf6 = null;
                }
               return kotlin.jvm.internal.Intrinsics.areEqual(valueOf5, valueOf6);
            }
}}
}
