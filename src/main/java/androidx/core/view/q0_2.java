package androidx.core.view;

import android.view.View;

/**
 * The program's short name for ViewCompat: m = getZ, u = setOnApplyWindowInsetsListener.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static float m(View view) {
        return ViewCompat.getZ(view);
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
