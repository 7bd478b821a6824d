package androidx.core.view;

import android.view.ViewGroup;

/**
 * The program's short name for MarginLayoutParamsCompat: b = getMarginEnd, c = getMarginStart.
 */
public final class o_2 {
    private o_2() {
    }

    public static int b(ViewGroup.MarginLayoutParams layoutParams) {
        return MarginLayoutParamsCompat.getMarginEnd(layoutParams);
    }

    public static int c(ViewGroup.MarginLayoutParams layoutParams) {
        return MarginLayoutParamsCompat.getMarginStart(layoutParams);
    }
}
