package androidx.core.view;

import android.view.View;

/** The program's short name for ViewCompat's attachment check: b = isAttachedToWindow. */
public final class n0_2 {
    private n0_2() {
    }

    public static boolean b(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }
}
