package androidx.core.view;

import android.view.View;

/**
 * The program's short name for the block behind View.allViews (androidx.core.view.ViewKt): it
 * holds the view whose descendants f1_2 (kind 3) walks. The continuation is not used.
 */
public final class i1_2 {
    public final View view;

    public i1_2(View view, Object continuation) {
        this.view = view;
    }
}
